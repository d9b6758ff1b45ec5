/*
 * Holds the two row TextViews that RechargeReportAdapter reuses on each bind.
 */
package app.recharge;

import android.widget.TextView;

public final class ReportViewHolder {
	public TextView descriptionView;
	public TextView rechargeByView;

}
