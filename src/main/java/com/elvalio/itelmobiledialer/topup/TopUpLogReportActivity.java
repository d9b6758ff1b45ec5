package com.elvalio.itelmobiledialer.topup;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import app.dialer.ui.TopUpLogLoader;
import app.dispatch.TopupSocketClient;
import app.topup.TopUpStatusReceiver;
import app.topup.TopUpStatusTask;
import app.topup.TransferLogAdapter;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;
import loading.DataLoader;
import loadmanager.LoadCallbacks;
import loadmanager.LoadManager;
import phonebook.PhonebookDatabase;
import xyz.lanreria.audioplayers.player.i;

/**
 * Top-up history from `topuplog`: a new top-up opens MobileTopUpActivity once the top-up server
 * is reached, and reload asks it for the status of the pending ones (packet 270).
 */
public class TopUpLogReportActivity extends BaseActivity implements LoadCallbacks {
    public TopupSocketClient socketClient;
    public Handler handler;
    public PhonebookDatabase database;
    public TransferLogAdapter adapter;
    public Cursor topUpCursor;
    public String[] pendingNumbers = new String[0];
    private final TopUpStatusReceiver statusReceiver = new TopUpStatusReceiver(this, 0);
    private final TopUpStatusReceiver contactReceiver = new TopUpStatusReceiver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_log_report);
        Intent credentials = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        credentials.putExtra("SET_TOPUP_CREDENTIALS", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(credentials);
        socketClient = TopupSocketClient.getInstance(this);
        database = PhonebookDatabase.getInstance(this);
        handler = new Handler();
        adapter = new TransferLogAdapter(this);
        ((ListView) findViewById(R.id.topup_history)).setAdapter(adapter);
        findViewById(R.id.new_topup).setOnClickListener(v -> new TopUpStatusTask(this, 0).execute());
        getOnBackPressedDispatcher().a(new i(this, 7), this);
        ReceiverCompat.registerReceiver(this, statusReceiver,
                new IntentFilter("com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS"));
        LocalBroadcastManager.getInstance(this).registerReceiver(contactReceiver,
                new IntentFilter("CONTACT_LOADED_INTENT_FILTER"));
        new LoadManager(this).c(0, this);
    }

    @Override
    public DataLoader onCreateLoader() {
        return new TopUpLogLoader(this, this, 1);
    }

    @Override
    public void onLoadFinished(DataLoader loader, Object data) {
        Cursor cursor = (Cursor) data;
        ArrayList<String> pending = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                if (status != 0 && status != 1) {
                    pending.add(cursor.getString(cursor.getColumnIndexOrThrow("topupid")));
                }
            } while (cursor.moveToNext());
        }
        pendingNumbers = pending.toArray(new String[0]);
        adapter.setCursor(cursor);
    }

    @Override
    public void onLoaderReset(DataLoader loader) {
        adapter.setCursor(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.topuplog, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reload) {
            new TopUpStatusTask(this, 1).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactReceiver);
    }
}
