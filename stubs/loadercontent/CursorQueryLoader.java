// Stand-in for androidx.loader (CursorLoader, under the package name R8 gave it here): queries the ContentResolver
// and reloads when the cursor's content changes.
package loadercontent;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorQueryLoader extends DataLoader {
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();

    public CursorQueryLoader(Context context, Uri uri, String[] projection, String selection) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
    }

    @Override
    public Object loadInBackground() {
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
        if (cursor != null) {
            cursor.getCount();
            cursor.registerContentObserver(observer);
        }
        return cursor;
    }
}
