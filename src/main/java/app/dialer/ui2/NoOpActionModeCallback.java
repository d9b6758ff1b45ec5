package app.dialer.ui2;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * ActionMode.Callback that refuses to create an action mode, so no selection toolbar is shown.
 */
public final class NoOpActionModeCallback implements ActionMode.Callback {

    public NoOpActionModeCallback() {}

    /**
     * Returning false here cancels the action mode, so the other callbacks are never reached for
     * it.
     */
    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }
    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
    @Override public void onDestroyActionMode(ActionMode mode) {}
}
