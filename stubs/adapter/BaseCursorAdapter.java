// Stand-in for androidx.cursoradapter (CursorAdapter, under the package and name R8 gave it here; g = swapCursor,
// newView and bindView without their Context parameter).
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseCursorAdapter extends BaseAdapter {
    protected Cursor cursor;
    private boolean valid;
    private int rowIdColumn = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            valid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            valid = false;
            notifyDataSetInvalidated();
        }
    };

    public BaseCursorAdapter(Context context, boolean autoRequery) {
    }

    public abstract View newView(Cursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Cursor cursor);

    public Cursor g(Cursor newCursor) {
        if (newCursor == cursor) return null;
        Cursor old = cursor;
        if (old != null) old.unregisterDataSetObserver(observer);
        cursor = newCursor;
        if (newCursor != null) {
            newCursor.registerDataSetObserver(observer);
            rowIdColumn = newCursor.getColumnIndex("_id");
            valid = true;
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            valid = false;
            notifyDataSetInvalidated();
        }
        return old;
    }

    @Override
    public int getCount() {
        return valid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (valid && cursor != null) {
            cursor.moveToPosition(position);
            return cursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (valid && cursor != null && rowIdColumn >= 0 && cursor.moveToPosition(position)) return cursor.getLong(rowIdColumn);
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!valid) throw new IllegalStateException("this should only be called when the cursor is valid");
        if (!cursor.moveToPosition(position)) throw new IllegalStateException("couldn't move cursor to position " + position);
        View v = convertView != null ? convertView : newView(cursor, parent);
        bindView(v, cursor);
        return v;
    }
}
