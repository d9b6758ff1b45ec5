/*
 * Handles a cancelled dialog: mode 0 dismisses the GUI's managed dialog with id 14, and any other
 * mode finishes the whole activity.
 */
package app.dialer.ui2;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

public final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	public final int mode;
	public final ITelMobileDialerGUI gui;
	
	public DialogCancelListener(ITelMobileDialerGUI gui, int mode) {
		this.mode = mode;
		this.gui = gui;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		switch(mode)
		{
			case 0:
				gui.dismissDialog(14);
			break;
			default:
				gui.finish();
			break;
		}
	}
}
