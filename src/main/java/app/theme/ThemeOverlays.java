/*
 * Wraps a view's context in the theme overlay named by the materialThemeOverlay attribute. It then
 * layers optional extra styles and the view's own theme attribute on top. The input context comes
 * back unchanged when no overlay is set, or when the context is already a wrapper for that same
 * overlay, so nested wrappers are not stacked. wrap calls applyOverlay with no extra attributes.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belromex.intrace.R;

import themes.ThemeWrapperContext;

public abstract class ThemeOverlays {

    /**
     * Index 0 is the platform theme attribute and index 1 the app's; the platform one wins when
     * both are set.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return applyOverlay(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context applyOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] options) {
        boolean isWrapped;

        // Only the overlay id is read first, so the early return can skip creating a wrapper.
        TypedArray attributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = attributes.getResourceId(0, 0);
        int themeOverlayId = materialThemeOverlayId;
        attributes.recycle();
        isWrapped = false;
        if (context instanceof ThemeWrapperContext) {
            if (((ThemeWrapperContext) context).getThemeResId() == themeOverlayId) {
                isWrapped = true;
            }
        }
        // An id of 0 means the attribute resolved to no overlay.
        if (materialThemeOverlayId == 0 || isWrapped) {
            return context;
        }

        Context wrappedContext = new ThemeWrapperContext(context, themeOverlayId);
        int[] materialResIds = new int[options.length];

        // Each attribute in options resolves to a style id, stored in the same order as options;
        // ids of 0 are skipped when applying.
        if (options.length > 0) {
            attributes = context.obtainStyledAttributes(attrs, options, defStyleAttr, defStyleRes);
            for (int index = 0; index < options.length; index++) {
                materialResIds[index] = attributes.getResourceId(index, 0);
            }
            attributes.recycle();
        }

        for (int resId : materialResIds) {
            if (resId != 0) {
                // Styles are applied with force set to true, so each later style overrides
                // attributes set by earlier ones.
                wrappedContext.getTheme().applyStyle(resId, true);
            }
        }

        // Read from attrs alone, without the default style, and applied last, so this theme
        // overrides the overlay and the option styles. For example, a platform theme of 0 and an
        // app theme X applies X.
        attributes = context.obtainStyledAttributes(attrs, themeAttrs);
        int windowTheme = attributes.getResourceId(0, 0);
        int defaultTheme = attributes.getResourceId(1, 0);
        attributes.recycle();
        int actualTheme = windowTheme != 0 ? windowTheme : defaultTheme;
        if (actualTheme != 0) {
            wrappedContext.getTheme().applyStyle(actualTheme, true);
        }
        return wrappedContext;
    }
}
