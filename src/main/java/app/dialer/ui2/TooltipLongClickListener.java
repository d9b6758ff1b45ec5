/*
 * On a long press, builds a focusable popup from the tooltip layout, places it over the pressed
 * view and wires its copy, paste and select-all buttons to DialerMenuClickListener modes 0, 1 and
 * 2. The popup is kept in the GUI's tooltipPopup field, replacing the earlier reference, where
 * other GUI code can reach it.
 */
package app.dialer.ui2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;

public final class TooltipLongClickListener implements View.OnLongClickListener
{
	public final ITelMobileDialerGUI gui;
	
	public TooltipLongClickListener(ITelMobileDialerGUI gui)
	{
		this.gui = gui;
	}
	
	@Override
	public final boolean onLongClick(View view)
	{
		gui.tooltipPopup = new PopupWindow(gui.getApplicationContext());
		LayoutInflater layoutInflater = (LayoutInflater) gui.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View tpLayout = layoutInflater.inflate(R.layout.tooltip_layout, null);
		gui.tooltipPopup.setHeight(LayoutParams.WRAP_CONTENT);
		gui.tooltipPopup.setWidth(LayoutParams.WRAP_CONTENT);
		// A focusable popup takes key focus, so the back key dismisses it.
		gui.tooltipPopup.setFocusable(true);
		gui.tooltipPopup.setContentView(tpLayout);
		// A transparent background leaves only the layout's own drawing visible.
		gui.tooltipPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		int[] location = new int[2];
		// Screen coordinates match the absolute x and y that showAtLocation takes with NO_GRAVITY.
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];

		Rect anchorRect = new Rect(x, y, x + view.getWidth(), y + view.getHeight());

		// Measured before it is shown, so its width is known when the position is worked out.
		tpLayout.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int tooltipHeight = tpLayout.getMeasuredHeight();
		int tooltipWidth = tpLayout.getMeasuredWidth();

		int shift = -20;

		// Centre the tooltip horizontally over the anchor, slightly below its middle.
		int popupX = anchorRect.centerX() - tooltipWidth / 2;
		// With shift -20 the top sits 20 px below the anchor's centre: an anchor from y 100 to 200
		// gives 200 - (50 - 20) = 170, and an anchor from x 0 to 300 with a 100 px tooltip gives x
		// 150 - 50 = 100.
		int popupY = anchorRect.bottom - (anchorRect.height() / 2 + shift);

		gui.tooltipPopup.showAtLocation(view, Gravity.NO_GRAVITY, popupX, popupY);

		Button btnCopy = (Button) tpLayout.findViewById(R.id.copy_button);
		btnCopy.setOnClickListener(new DialerMenuClickListener(gui, 0));
		Button btnPaste = (Button) tpLayout.findViewById(R.id.paste_button);
		btnPaste.setOnClickListener(new DialerMenuClickListener(gui, 1));
		Button btnSelect = (Button) tpLayout.findViewById(R.id.select_all_button);
		btnSelect.setOnClickListener(new DialerMenuClickListener(gui, 2));
		// Returning true consumes the long press, so no other long-click action runs.
		return true;
	}
}
