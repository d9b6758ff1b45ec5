// Stand-in for androidx.customview ViewDragHelper, renamed: drag state 0 idle, 2 settling.
package app.drag;

public class DragHelper {
    private int dragState;

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean continueSettling() {
        if (dragState == 2) setDragState(0);
        return false;
    }
}
