/*
 * Click handler for a menu row that sends the action code of the item at its stored position to
 * MorePageActivity.handleMenuAction. Kind 0, kind 1 and any other value all do the same thing.
 */
package app.dialer.ui2;

import android.view.View;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;

public final class MorePageClickListener implements View.OnClickListener {

	public final int kind;
	public final MorePageAdapter adapter;
	public final int position;

	public MorePageClickListener(MorePageAdapter morePageAdapter, int i, int kind) {
		this.kind = kind;
		adapter = morePageAdapter;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				MorePageAdapter adp = adapter;
				// The item is read from the adapter's list at click time. If the list changed
				// without a rebind, the position may point at a different item or fall out of
				// range.
				MorePageActivity.handleMenuAction(adp.activity, ((MorePageItem) adp.items.get(position)).action);
				return;
			}
			case 1: {
				MorePageAdapter adp = adapter;
				MorePageActivity.handleMenuAction(adp.activity, ((MorePageItem) adp.items.get(position)).action);
				return;
			}
			default: {
				MorePageAdapter adp = adapter;
				MorePageActivity.handleMenuAction(adp.activity, ((MorePageItem) adp.items.get(position)).action);
				return;
			}
		}
	}
}
