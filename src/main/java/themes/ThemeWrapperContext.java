package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Context wrapper that remembers the theme overlay it applies.
 */
public class ThemeWrapperContext extends ContextThemeWrapper {

    private final int themeResId;

    public ThemeWrapperContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
