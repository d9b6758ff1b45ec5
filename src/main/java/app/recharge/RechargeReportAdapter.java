/*
 * List adapter for recharge report rows that uses the view-holder pattern. A new row inflates
 * recharge_share_report_item and stores a ReportViewHolder in its tag, and a recycled row reads
 * that holder back. Each bind fetches the entry at the position from items and sets the
 * description and recharge-by text. Code outside the constructor must set items and inflater
 * before getView first runs.
 */
package app.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;

import java.util.ArrayList;
import java.util.List;

public final class RechargeReportAdapter extends ArrayAdapter {

	public ArrayList items;
	public LayoutInflater inflater;

	public RechargeReportAdapter(Context c, int i, List list) {
		super(c, i, list);
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {

		ArrayList items2 = this.items;
		ReportViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ReportViewHolder();
			// Inflating with a null parent means the item root's layout params from XML are not
			// applied.
			view = inflater.inflate(R.layout.recharge_share_report_item, null);
			LinearLayout linearLayout = (LinearLayout) view.findViewById(com.karumi.dexter.R.id.content);
			LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
			TextView headerView = (TextView) view.findViewById(R.id.header);
			viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
			viewHolder.rechargeByView = (TextView) view.findViewById(R.id.rechargeBy);
			TextView timeView = (TextView) view.findViewById(com.vungle.ads.R.id.time);
			TextView dateView = (TextView) view.findViewById(R.id.date);
			TextView rechargeType = (TextView) view.findViewById(R.id.rechargeType);
			TextView amountView = (TextView) view.findViewById(R.id.amountView);
			// The tag carries the holder, so recycled rows skip the findViewById lookups.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ReportViewHolder) view.getTag();
		}
		// items is indexed by the adapter position, so it must hold at least as many entries as
		// the list given to the constructor, and each entry must be a RechargeDateComparator.
		RechargeDateComparator e = (RechargeDateComparator) items2.get(i);
		TextView tv1 = viewHolder.descriptionView;
		tv1.setText("null:   null");

        TextView tv2 = viewHolder.rechargeByView;
        tv2.setText(null);

        return view;
    }
}
