/*
 * A dialog button listener that dismisses the dialog whose button was clicked. Every branch ends
 * in dismiss, so the actionId never changes the effect. UpdateResultListener uses id 0 for its
 * Cancel button.
 */
package app.dialer.ui2;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.dialogues.DialogActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DismissDialogListener(int i) {
        this.actionId = i;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 1 and above, and negative ids, read DialogActivity.state before dismissing; id 0
        // dismisses at once.
        switch (this.actionId) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1: {
                int state = DialogActivity.state;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int state = DialogActivity.state;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
