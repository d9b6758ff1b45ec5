// Stand-in for androidx.work (PreferenceDao; g = insertPreference).
package androidx.work.impl.model;

public interface PreferenceDao {
    void g(d_2 preference);
}
