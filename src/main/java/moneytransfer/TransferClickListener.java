/*
 * Click handler for the log fragment's two buttons. Mode 0 starts a MoneyTransferTask login step
 * for the activity. Any other mode passes pending transaction ids from PhonebookDatabase to the
 * activity unless a transfer is already active.
 */
package moneytransfer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;

import phonebook.PhonebookDatabase;
import logging.AppLog;

public final class TransferClickListener implements View.OnClickListener {
    /**
     * The log fragment passes 0 for the new-transfer button and 1 for the reload button.
     */
    public final int mode;
    public final MoneyTransferLogFragment fragment;

    public TransferClickListener(MoneyTransferLogFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MoneyTransferActivity activity = (MoneyTransferActivity) this.fragment.getActivity();
                AppLog.logger.log("sendDialerLoginRequest", new Object[0]);
                new MoneyTransferTask(activity, 0).execute();
                break;
            default:
                Fragment fragment = this.fragment;
                String[] ids = PhonebookDatabase.getInstance(fragment.getActivity()).getPendingTransactionIds();
                // Unlike the menu reload, no toast is shown when nothing is pending.
                if (ids.length > 0 && !MoneyTransferActivity.isTransferActive) {
					MoneyTransferLogFragment.reloadRequested = true;
                    ((MoneyTransferActivity) fragment.getActivity()).runTransferTask(ids);
                }
                return;
        }
    }
}
