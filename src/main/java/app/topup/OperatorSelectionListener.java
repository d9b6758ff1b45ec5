/*
 * Spinner selection listener whose kind fixes its role. Kind 0 reacts to an operator choice by
 * finding that operator's position in the cached operator list and filling the amount spinner with
 * the matching amount labels; any other kind starts an OperatorListTask for the picked position.
 * onNothingSelected does nothing for either kind.
 */
package app.topup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.common.reflect.w_2;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class OperatorSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    public final MobileTopUpActivity activity;

    private final void populateSpinner(AdapterView parent) {
    }

    private final void loadOperators(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                MobileTopUpActivity activity = this.activity;
                String selected = activity.operatorSpinner.getSelectedItem().toString();
                // Scans operatorListResult.b_4 for the label equal to the spinner text; break
                // leaves operatorIndex at the match, e.g. labels A, B, C with B selected gives 1.
                // With no match it ends at the list size and the get below throws
                // IndexOutOfBoundsException.
                Iterator iterator = ((ArrayList) ((w_2) activity.client.operatorListResult).b_4).iterator();

                int operatorIndex;
                for (operatorIndex = 0; iterator.hasNext(); ++operatorIndex) {
                    if (((LabelIndexPair) iterator.next()).label.equals(selected)) {
                        break;
                    }
                }

                // d is read as a list parallel to b_4: entry i holds the amount pairs for operator
                // i, and their labels fill the amount spinner.
                int count = ((ArrayList) ((ArrayList) ((w_2) activity.client.operatorListResult).d).get(operatorIndex)).size();
                String[] labels = new String[count];

                for (int index = 0; index < count; ++index) {
                    labels[index] = ((LabelIndexPair) ((ArrayList) ((ArrayList) ((w_2) activity.client.operatorListResult).d).get(operatorIndex)).get(index)).label;
                }

                ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simple_spinner_item, labels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.amountSpinner.setAdapter(adapter);
                return;
            default:
                new OperatorListTask(this, position).execute(new String[]{""});
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        if (this.kind != 0) {
        }
    }

    public OperatorSelectionListener(MobileTopUpActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
    }
}
