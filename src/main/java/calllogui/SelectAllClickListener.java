package calllogui;

import android.database.Cursor;
import android.view.View;

import com.elvalio.itelmobiledialer.calllog.CallLogFragment;

/** The select-all checkbox: selects every row's id, or clears the selection. */
public final class SelectAllClickListener implements View.OnClickListener {
    private final CallLogFragment fragment;

    public SelectAllClickListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIds.clear();
        Cursor cursor = fragment.callLogAdapter.getCursor();
        if (fragment.selectAllCheckBox.isChecked() && cursor != null && cursor.moveToFirst()) {
            do {
                fragment.selectedIds.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            } while (cursor.moveToNext());
        }
        fragment.callLogAdapter.notifyDataSetChanged();
    }
}
