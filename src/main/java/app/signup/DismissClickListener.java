/*
 * Dialog button handler that dismisses the dialog for every action code except 1, which does
 * nothing.
 */
package app.signup;

import android.content.DialogInterface;

import moneytransfer.MoneyTransferInputFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	public final int action;


	public DismissClickListener(int action) {
		this.action = action;
	}


	/**
	 * The fragment argument is ignored, and the action is always 3.
	 */
	public DismissClickListener(MoneyTransferInputFragment fragment) {
		this.action = 3;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (action) {
			case 1:
				break;

			case 2:
				dialog.dismiss();
				break;

			case 3:
			default:
				dialog.dismiss();
		}
	}
}
