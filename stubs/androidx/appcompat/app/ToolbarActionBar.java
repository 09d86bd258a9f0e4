// Stand-in for AppCompat's ToolbarActionBar: the toolbar's menu, refilled through the window callback
// (TaskRunnable kind 1).
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class ToolbarActionBar {
    public final Window.Callback mWindowCallback;
    private final Menu menu;

    public ToolbarActionBar(final Menu menu, final Window.Callback windowCallback) {
        this.menu = menu;
        this.mWindowCallback = windowCallback;
    }

    public Menu getMenu() {
        return menu;
    }
}
