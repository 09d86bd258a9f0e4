package menus;

/**
 * A menu that can hold back item change notifications while it is rebuilt.
 */
public interface PanelMenu {

    void pauseItemUpdates();

    void resumeItemUpdates();
}
