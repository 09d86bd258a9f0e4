package screen;

/**
 * Screen on/off state from the system broadcasts. While active, the screen going off pauses the
 * watcher and coming back on resumes it.
 */
public final class ScreenMonitor {

    public static final ScreenMonitor INSTANCE = new ScreenMonitor();

    public boolean active;
    public boolean screenOff;
    public boolean paused;

    public void onScreenChanged(final boolean off, final boolean active) {
        if (active && off != screenOff) {
            paused = off;
        }
    }
}
