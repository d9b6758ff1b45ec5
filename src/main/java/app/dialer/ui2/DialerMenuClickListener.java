/*
 * Runs copy, paste or select-all on the dialer's number field, chosen by the action fixed at
 * construction (0, 1 or 2), and closes the tooltip or copy-menu popup. Copy puts the selected
 * substring on the system clipboard. Paste puts the clipboard's first item over the selection, or
 * over the whole text when all of it is selected, and moves the cursor to just after the inserted
 * text. Exceptions in copy and paste are caught and logged or printed. Any other action value only
 * dismisses menuPopupCopy.
 */
package app.dialer.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;

import logging.AppLog;

/**
 * Handles copy / paste / select-all menu clicks in {@link ITelMobileDialerGUI}.
 */
public final class DialerMenuClickListener implements View.OnClickListener {

    public final ITelMobileDialerGUI gui;
    public final int action;

    public DialerMenuClickListener(ITelMobileDialerGUI gui, int action) {
        this.gui = gui;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    int selectionStart = gui.number.getSelectionStart();
                    int selectionEnd = gui.number.getSelectionEnd();
                    // An empty selection (start equals end) copies nothing and shows no toast, but
                    // the tooltip is still dismissed below.
                    if (selectionEnd != selectionStart) {
                        String selected = gui.number.getText().toString().substring(selectionStart, selectionEnd);
                        // A clipboard failure only prints the stack trace and falls through, so
                        // the tooltip is still dismissed.
                        try {
                            ((ClipboardManager) gui.getSystemService("clipboard"))
                                    .setPrimaryClip(ClipData.newPlainText("Copied Text", selected));
                            Toast.makeText(gui.getApplicationContext(), R.string.text_copied_to_clipboard,
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    gui.tooltipPopup.dismiss();
                } catch (Exception e) {
                    AppLog.logError(e);
                }
                return;
            case 1:
                try {
                    ClipData primaryClip = ((ClipboardManager) gui.getSystemService("clipboard")).getPrimaryClip();
                    // With no clip on the clipboard the popup is closed and the field is left as
                    // it was, with no toast.
                    if (primaryClip == null) {
                        gui.tooltipPopup.dismiss();
                    } else {
                        // Only the first clip item is used; ClipData.Item.getText() is null for a
                        // non-text item, and the resulting exception is caught below, so the popup
                        // stays open.
                        String pasted = primaryClip.getItemAt(0).getText().toString();
                        int selectionStart = gui.number.getSelectionStart();
                        int selectionEnd = gui.number.getSelectionEnd();
                        int length = gui.number.getText().length();
                        // Example: for text "12345" with 0..5 selected, 5 - 0 equals the length 5,
                        // so the whole text is replaced. An empty field with no selection also
                        // takes this branch, since 0 equals 0.
                        if (selectionEnd - selectionStart == length) {
                            // Whole text selected: replace it and move the cursor to the end
                            gui.number.setText(pasted);
                            NumberView number = gui.number;
                            number.setSelection(number.getText().length());
                        } else {
                            // Replace the selected range with the pasted text
                            CharSequence current = gui.number.getText().subSequence(0, length);
                            // Example: text "12345" with 1..3 selected and "9" pasted gives "1" +
                            // "9" + "45" = "1945", and the cursor goes to 1 + 1 = 2, just after
                            // the pasted text.
                            StringBuilder builder = new StringBuilder("").append(current, 0, selectionStart)
                                    .append(pasted).append(current, selectionEnd, length);
                            gui.number.setText(builder);
                            gui.number.setSelection(selectionStart + pasted.length());
                        }
                        gui.tooltipPopup.dismiss();
                        Toast.makeText(gui.getApplicationContext(), R.string.text_pasted, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                gui.number.selectAll();
                return;
            default:
                // Any action other than 0, 1 or 2 only closes the copy menu and leaves the field
                // unchanged.
                gui.menuPopupCopy.dismiss();
        }
    }
}
