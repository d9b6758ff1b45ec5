/*
 * Turns a click on the confirmation page's back button into a normal back press through the host
 * activity's back dispatcher.
 */
package moneytransfer;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ConfirmationFragment fragment;
    public BackClickListener(ConfirmationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
