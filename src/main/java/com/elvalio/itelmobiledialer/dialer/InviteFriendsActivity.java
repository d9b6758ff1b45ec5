package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** The invite-friends screen; its content comes with the settings job. */
public class InviteFriendsActivity extends AppCompatActivity {
    public static Context context;
    /** Contact rows: photoMode 2 shows the placeholder only. */
    public static final Settings settings = new Settings();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Long> selectedContactIds = new ArrayList<>();

    public static final class Settings {
        public int photoMode;
    }
}
