// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper.Factory; the configuration is
// com.google.android.material.internal.a_2: a/b flags, c context, d name, e callback).
package database;

import com.google.android.material.internal.a_2;

public interface OpenHelperFactory {
    OpenHelper create(a_2 configuration);
}
