package app.dialer.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.numberverification.authentication.MultiActionClickListener;

/**
 * Once the dialog is shown, gives one of its buttons a MultiActionClickListener with action 3. The
 * listener carries the activity, the dialog's edit text and the dialog itself.
 */
public final class RootDialogShowListener implements DialogInterface.OnShowListener {

    public final RootActivity activity;
    public final EditText editText;

    public RootDialogShowListener(RootActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * The dialog must be an androidx.appcompat.app.i; any other DialogInterface makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Attach a custom click handler to the dialog's button once it is shown
        ((androidx.appcompat.app.i) dialog).g.i
                .setOnClickListener(new MultiActionClickListener(activity, 3, editText, dialog));
    }
}
