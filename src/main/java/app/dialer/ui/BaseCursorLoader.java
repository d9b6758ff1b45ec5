package app.dialer.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import loadercontent.DataLoader;

/** A loader whose cursor reloads it when uri is notified. */
public abstract class BaseCursorLoader extends DataLoader {
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();

    public BaseCursorLoader(Context context) {
        super(context);
    }

    protected final void observeCursor(Cursor cursor, Uri uri) {
        cursor.setNotificationUri(context.getContentResolver(), uri);
        cursor.registerContentObserver(observer);
    }
}
