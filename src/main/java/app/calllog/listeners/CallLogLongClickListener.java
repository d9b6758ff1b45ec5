/*
 * Handles a long press on a call-log row by marking that row as selected and opening the view's
 * context menu.
 */
package app.calllog.listeners;

import android.view.View;

import com.elvalio.itelmobiledialer.calllog.CallLogFragment;

public final class CallLogLongClickListener implements View.OnLongClickListener {

	public final CallLogFragment fragment;
	public final CallLogFragment.CallLogItem item;


	public CallLogLongClickListener(CallLogFragment.CallLogItem item, CallLogFragment fragment) {
		this.fragment = fragment;
		this.item = item;
	}


	@Override
	public final boolean onLongClick(View view) {
		CallLogFragment fragment = this.fragment;

		// The id is stored before showContextMenu, so it is already set when the menu is built.
		fragment.selectedId = item.id;
		view.showContextMenu();

		// Returning true consumes the long press, so no click follows.
		return true;
	}
}
