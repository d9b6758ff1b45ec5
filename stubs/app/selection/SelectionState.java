// Stand-in for media3's renderer capabilities listener holder (R8-renamed as app.selection.SelectionState).
package app.selection;

public final class SelectionState {
    public final Object lock = new Object();
    public Object callback;
}
