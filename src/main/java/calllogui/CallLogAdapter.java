package calllogui;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.calllog.CallLogFragment;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import com.elvalio.numberverification.authentication.MultiActionClickListener;

import listadapter.BaseListAdapter;

/**
 * The call log rows: name (or number), type, time and duration. In edit mode each row shows a
 * checkbox that adds its id to the fragment's selection; otherwise a tap calls the number back.
 */
public final class CallLogAdapter extends BaseListAdapter {
    private final CallLogFragment fragment;

    public CallLogAdapter(CallLogFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.calllog_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        String number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));

        String name = ContactLookup.getContactName(context, number);
        ((TextView) view.findViewById(R.id.call_log_name)).setText(name != null ? name : number);
        ((TextView) view.findViewById(R.id.call_log_details)).setText(
                DateUtils.getRelativeTimeSpanString(date) + "  " + DateUtils.formatElapsedTime(duration));
        // Types as in the platform's call log: 1 incoming, 2 outgoing, 3 missed.
        ((ImageView) view.findViewById(R.id.call_log_type)).setImageResource(type == 1 ? android.R.drawable.sym_call_incoming
                : type == 3 ? android.R.drawable.sym_call_missed : android.R.drawable.sym_call_outgoing);

        CheckBox check = view.findViewById(R.id.call_log_select);
        check.setOnCheckedChangeListener(null);
        check.setVisibility(fragment.editMode ? View.VISIBLE : View.GONE);
        check.setChecked(fragment.selectAllCheckBox.isChecked() || fragment.selectedIds.contains(id));
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                if (!fragment.selectedIds.contains(id)) fragment.selectedIds.add(id);
            } else {
                fragment.selectedIds.remove(id);
                fragment.selectAllCheckBox.setChecked(false);
            }
        });
        view.setOnClickListener(fragment.editMode ? v -> check.toggle() : new MultiActionClickListener(number, fragment, view));
    }
}
