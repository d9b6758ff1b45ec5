package app.topup;

import android.view.View;

import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.util.ContactsPicker;

/**
 * Click listener for the contact-picker icon in
 * {@link MobileTopUpActivity}.
 *
 * <p>Clears the mobile-number field, then starts the contact picker
 * with request code {@code 12321}.</p>
 */
public final class ContactPickListener implements View.OnClickListener {

    /** Activity host that receives the picked contact. */
    public final MobileTopUpActivity activity;

    public ContactPickListener(MobileTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is cleared before the picker opens, and nothing here restores the previous
        // number.
        activity.mobileNumberInput.setText("");
        ContactsPicker.getInstance().pickContact(activity, 12321);
    }
}
