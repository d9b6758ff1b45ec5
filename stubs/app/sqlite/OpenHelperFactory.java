// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper.Factory).
package app.sqlite;

import com.google.android.material.internal.a_2;

public interface OpenHelperFactory {
    OpenHelper createHelper(a_2 configuration);
}
