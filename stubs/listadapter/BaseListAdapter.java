// Stand-in for androidx.cursoradapter (CursorAdapter, under the package name R8 gave it here; g = swapCursor).
package listadapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class BaseListAdapter extends CursorAdapter {
    public BaseListAdapter(Context context) {
        super(context, null, 0);
    }

    public final void g(Cursor cursor) {
        swapCursor(cursor);
    }
}
