/*
 * ProgressDialog subclass with no added behaviour, giving DialogRunnable a concrete type to cast
 * to.
 */
package app.recharge;

import android.app.ProgressDialog;
import android.content.Context;

public final class RechargeProgressDialog extends ProgressDialog {

    public RechargeProgressDialog(Context context) {
        super(context);
    }
}
