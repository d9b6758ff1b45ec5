package com.elvalio.itelmobiledialer.dialogues;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dispatch.DispatchReceiver;
import app.dispatch3.TaskRunner;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import intents.IntentFactory;

/** The incoming-call prompt for "number"; "stop_dialogue" from the service closes it (DispatchReceiver kind 12). */
public class IncomingCallDialogue extends BaseActivity {
    public String number;
    private final DispatchReceiver stopReceiver = new DispatchReceiver(this, 12);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_dialogue);
        number = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.dialogue_message)).setText(R.string.incoming_call);
        TextView name = findViewById(R.id.dialogue_name);
        name.setText(number);
        new Thread(new TaskRunner(17, this, name), "CallerName").start();
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver,
                new IntentFilter("com.elvalio.dialer.broadcastfromdialer"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    private void answer(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "from_call", action));
        finish();
    }

    public void onYes(View view) {
        answer("accept");
    }

    public void onNo(View view) {
        answer("reject");
    }
}
