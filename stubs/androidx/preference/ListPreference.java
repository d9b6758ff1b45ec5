// Stand-in for androidx.preference (ListPreference).
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // the entry shown for the current value, or null when no value matches
    public CharSequence getEntry() {
        for (int i = 0; value != null && entries != null && entryValues != null && i < entryValues.length; i++) {
            if (value.contentEquals(entryValues[i])) return entries[i];
        }
        return null;
    }
}
