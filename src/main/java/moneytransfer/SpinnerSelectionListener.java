/*
 * Reacts to spinner selections on the input fragment: mode 0 records the position and calls
 * onCountrySelected, and any other mode loads account types for the chosen service type name.
 */
package moneytransfer;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final MoneyTransferInputFragment fragment;

    public SpinnerSelectionListener(MoneyTransferInputFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void countryNothingSelected(AdapterView view) {}

    private final void serviceTypeNothingSelected(AdapterView view) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0 -> {
                // restoringState suppresses reactions while state is being restored; only the
                // non-zero modes clear it, so it stays set until such a spinner fires.
                if (!fragment.restoringState) {
                    fragment.lastSelection = position;
                    MoneyTransferInputFragment.onCountrySelected(fragment, position);
                }
            }
            default -> {
                if (!fragment.restoringState) {
                    fragment.loadAccountTypes((String) fragment.serviceTypeNames.get(position));
                }
                fragment.restoringState = false;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (mode) {
            case 0 -> {}
            case 1 -> {}
            default -> {}
        }
    }
}
