/*
 * Saves the chosen language position, then restarts the app so it comes up in that language.
 */
package app.dialer.ui2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialer.SettingsActivity;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int languageIndex;

    public LanguageChangeListener(SettingsActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.languageIndex = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The stored value is the languageIndex fixed at construction; the clicked button's index
        // i is not used.
        SettingsActivity settingsActivity = this.activity;
        // commit writes synchronously, which matters because the process exits moments later and
        // an asynchronous write could be lost.
        settingsActivity.preferences.edit().putInt("language_iso_position", this.languageIndex).commit();
        // Schedule a relaunch shortly after the process exits so the new language takes effect.
        PendingIntent activity = PendingIntent.getActivity(settingsActivity, 123456, new Intent(settingsActivity, RootActivity.class), 335544320);
        ((AlarmManager) settingsActivity.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100, activity);
        // Ends the whole process, so nothing after it runs; the alarm set above is what brings the
        // app back.
        System.exit(0);
    }
}
