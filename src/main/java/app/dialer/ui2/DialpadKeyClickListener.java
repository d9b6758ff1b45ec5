/*
 * Handles a tap on a dialpad key. It appends the label of the key's textNumber child to the dialed
 * number, focuses the number field with the soft keyboard hidden, and plays the matching DTMF
 * tone.
 */
package app.dialer.ui2;

import android.view.View;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;

/**
 * Click behaviour for a single dialpad key in {@link ITelMobileDialerGUI}.
 */
public final class DialpadKeyClickListener implements View.OnClickListener {

    public final ITelMobileDialerGUI gui;

    public DialpadKeyClickListener(ITelMobileDialerGUI gui) {
        this.gui = gui;
    }

    @Override
    public void onClick(View view) {
        TextView text = view.findViewById(R.id.textNumber);
        String keyName = text.getText().toString();

        gui.appendDialedNumber(keyName);
        gui.number.requestFocus();
        ITelMobileDialerGUI.hideSoftKeyboard(gui);

        // '#' maps to tone 10 and '*' to 11. A digit maps to its value, so '7' - '0' = 7. An empty
        // label would throw at charAt(0).
        char firstChar = text.getText().charAt(0);
        if (firstChar == '#') {
            gui.playDTMF(10);
        } else if (firstChar == '*') {
            gui.playDTMF(11);
        } else {
            gui.playDTMF(firstChar - '0');
        }
    }
}
