/*
 * A cancel listener with an empty body, so cancelling a dialog it is attached to triggers nothing.
 */
package app.dialer.ui2;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
