package drag;

/**
 * Tracks the drag state of a view: 0 idle, 1 dragging, 2 settling.
 */
public class DragHelper {

    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }

    /**
     * True while the view is still settling; the caller then runs again on the next frame.
     */
    public boolean continueSettling() {
        return dragState == 2;
    }
}
