// Stand-in for an R8-renamed library store over androidx.datastore preferences (qc.g_2), as
// GroupDbAction's preferences kind names it: d is its key; d(prefs, value) has nothing more to do.
package qc;

import androidx.datastore.preferences.core.b_2;
import androidx.datastore.preferences.core.e_2;

public final class g_2 {
    public static final e_2 d = new e_2("d");

    public static void d(b_2 preferences, String value) {
    }
}
