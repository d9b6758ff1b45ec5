/*
 * Handles a money-transfer dialog button by dismissing the dialog and moving the activity to
 * another fragment. The mode fixes what target is: an activity for mode 0, a ConfirmationFragment
 * otherwise. The clicked button index is ignored; the outcome comes only from the positive flag
 * set at construction, so each button needs its own listener instance.
 */
package moneytransfer;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;

public final class MoneyTransferDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final Object target;
    public final boolean positive;

    /**
     * The target must match the mode, or the cast in onClick throws ClassCastException.
     */
    public MoneyTransferDialogListener(Object target, int i, boolean z) {
        this.mode = i;
        this.target = target;
        this.positive = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                // In mode 0 a negative listener only dismisses the dialog.
                if (this.positive) {
                    ((MoneyTransferActivity) this.target).switchToReportFragment();
                }
                return;
            default:
                // getActivity() returns null once the fragment is detached, which would throw
                // here; the host must be a MoneyTransferActivity.
                Fragment fragment = (ConfirmationFragment) this.target;
                dialogInterface.dismiss();
                if (this.positive) {
                    ((MoneyTransferActivity) fragment.getActivity()).switchToInputFragment();
                    return;
                } else {
                    ((MoneyTransferActivity) fragment.getActivity()).switchToReportFragment();
                    return;
                }
        }
    }
}
