package base;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handler for the onboarding and paywall screens. Kinds: 0 board, 1 permissions,
 * 2 premium, 3 rate. While enabled it consumes the back press, so none of these screens can be
 * left with the back button; they close only through their own buttons.
 */
public class BackCallback extends OnBackPressedCallback {

    public final int kind;

    public BackCallback(boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // The press is swallowed.
                break;
        }
    }
}
