/*
 * Handles a long press on a dialpad key the same way as a tap: it appends the label, focuses the
 * number field with the keyboard hidden, and plays a DTMF tone. The one difference is that the "0"
 * key appends "+".
 */
package app.dialer.ui2;

import android.view.View;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;

/**
 * Long-press behaviour for dialpad keys in {@link ITelMobileDialerGUI}.
 * Long-pressing the {@code 0} key inserts {@code +} instead.
 */
public final class DialpadKeyLongClickListener implements View.OnLongClickListener {

    public final ITelMobileDialerGUI gui;

    public DialpadKeyLongClickListener(ITelMobileDialerGUI gui) {
        this.gui = gui;
    }

    @Override
    public boolean onLongClick(View view) {
        TextView text = view.findViewById(R.id.textNumber);
        String keyName = text.getText().toString();

        if (keyName.equals("0")) {
            keyName = "+";
        }

        gui.appendDialedNumber(keyName);
        gui.number.requestFocus();
        ITelMobileDialerGUI.hideSoftKeyboard(gui);

        // The tone comes from the label, not from keyName, so a long press on "0" appends "+" but
        // still plays tone 0.
        char firstChar = text.getText().charAt(0);
        if (firstChar == '#') {
            gui.playDTMF(10);
        } else if (firstChar == '*') {
            gui.playDTMF(11);
        } else {
            gui.playDTMF(firstChar - '0');
        }
        // Returning true consumes the long press, so Android does not also deliver a click to the
        // key's click listener, which would append a second character.
        return true;
    }
}
