// Stand-in for androidx.preference (Preference): its context and summary-provider type.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context mContext;

    public Preference(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }
}
