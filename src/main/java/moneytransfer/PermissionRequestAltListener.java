/*
 * Opens the contact picker for the input fragment with request code 12323, clearing the fragment's
 * isActive flag first.
 */
package moneytransfer;

import android.view.View;

import com.elvalio.itelmobiledialer.util.ContactsPicker;

public final class PermissionRequestAltListener implements View.OnClickListener {
        public final MoneyTransferInputFragment fragment;

        public PermissionRequestAltListener(MoneyTransferInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.isActive = false;
            // The code differs from PermissionRequestListener's 12321, so the two pick results can
            // be told apart.
            ContactsPicker.getInstance().pickContact(fragment, 12323);
        }
    }
