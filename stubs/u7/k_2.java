// Stand-in for Play Core's service connection manager (obfuscated name u7.k_2): the review service binding.
package u7;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.emoji2.text.q_2;

import review.ReviewServiceManager;

public final class k_2 extends ReviewServiceManager {
    public k_2(final Context context, final q_2 logger, final String serviceName, final Intent serviceIntent) {
        super(context, logger, serviceName, serviceIntent);
    }

    /** The handler that runs this connection's work. */
    public Handler a() {
        return getHandler();
    }
}
