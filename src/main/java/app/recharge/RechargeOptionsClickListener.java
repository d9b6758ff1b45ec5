/*
 * Click handler on the recharge report screen that opens RechargeOptionsActivity.
 */
package app.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvalio.itelmobiledialer.recharge.RechargeOptionsActivity;
import com.elvalio.itelmobiledialer.recharge.RechargeReportActivity;

public final class RechargeOptionsClickListener implements View.OnClickListener {

	public final RechargeReportActivity reportActivity;

	public RechargeOptionsClickListener(RechargeReportActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	@Override
	public void onClick(View v) {
		Context context = this.reportActivity;
		Context applicationContext = context.getApplicationContext();
		// The intent is built with the application context but started from the activity, so the
		// new screen joins the activity's task without FLAG_ACTIVITY_NEW_TASK.
		Intent i = new Intent(applicationContext, RechargeOptionsActivity.class);
		context.startActivity(i);
	}
}
