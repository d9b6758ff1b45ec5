package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.util.BaseActivity;

import java.util.ArrayList;

import app.dialer.ui2.ContactsAdapter;
import app.dialer.ui2.InviteDialogClickListener;
import app.dialer.ui2.InviteSendClickListener;
import app.dispatch.DispatchReceiver;
import intents.IntentFactory;

/** Ticked contacts (dialog 102) or a typed number or address (dialog 103) get an invite by SMS or e-mail. */
public class InviteFriendsActivity extends BaseActivity {
    public static Context context;
    /** Contact rows: photoMode 2 shows the placeholder only. */
    public static final Settings settings = new Settings();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Long> selectedContactIds = new ArrayList<>();
    public TextView balanceView;
    public ImageView registrationImage;
    private ContactsAdapter adapter;
    private final DispatchReceiver statusReceiver = new DispatchReceiver(this, 8);

    public static final class Settings {
        public int photoMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_invite_friends);
        balanceView = findViewById(R.id.invite_balance);
        registrationImage = findViewById(R.id.invite_registration);
        adapter = new ContactsAdapter(this);
        adapter.g(getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{"_id", "display_name", "photo_id"}, "has_phone_number = 1", null, "display_name COLLATE LOCALIZED ASC"));
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
        findViewById(R.id.invite_selected).setOnClickListener(v -> {
            selectedContactIds.clear();
            selectedContactIds.addAll(adapter.checkedIds);
            if (!selectedContactIds.isEmpty()) showDialog(102);
        });
        findViewById(R.id.invite_number).setOnClickListener(v -> showDialog(103));
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
        // The service answers with the balance and registration image this screen shows.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "GET_REGISTRATION_STATUS", ""));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        android.database.Cursor cursor = adapter.g(null);
        if (cursor != null) cursor.close();
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.more_invite);
        if (id == 102) {
            return builder.setPositiveButton(R.string.invite_by_sms, new InviteDialogClickListener(this, 0))
                    .setNeutralButton(R.string.invite_by_email, new InviteDialogClickListener(this, 1))
                    .setNegativeButton(R.string.cancel, new InviteDialogClickListener(this, 2)).create();
        }
        EditText text = new EditText(this);
        return builder.setView(text).setPositiveButton(R.string.invite_by_sms, new InviteSendClickListener(this, text, 0))
                .setNeutralButton(R.string.invite_by_email, new InviteSendClickListener(this, text, 1)).create();
    }
}
