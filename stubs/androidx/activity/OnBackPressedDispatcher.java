// Stand-in for androidx.activity's OnBackPressedDispatcher: the newest enabled callback takes a back press.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.u_2;

public final class OnBackPressedDispatcher {
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(final Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Owner ignored, added at once; AndroidX ties the callback to owner's lifecycle.
     */
    public void addCallback(final u_2 owner, final OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
