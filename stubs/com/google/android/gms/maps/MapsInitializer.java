// Stand-in for Google Maps' MapsInitializer: the stand-in map needs no set-up, so it reports success.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(final Context context) {
        return ConnectionResult.SUCCESS;
    }
}
