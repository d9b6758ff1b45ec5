package com.elvalio.itelmobiledialer.dialer;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dispatch.DispatchReceiver;

import com.elvalio.itelmobiledialer.util.BaseActivity;

import intents.IntentFactory;

import xyz.lanreria.audioplayers.player.i;

/** The call-rate lookup: the service answers "get_rate_duration" with "rate_duration" (DispatchReceiver kind 9). */
public class RateActivity extends BaseActivity {
    public EditText numberInput;
    public TextView rateView;
    private final DispatchReceiver rateReceiver = new DispatchReceiver(this, 9);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_activity);
        getOnBackPressedDispatcher().a(new i(this, 10), this);
        numberInput = findViewById(R.id.rate_number);
        rateView = findViewById(R.id.rate_value);
        findViewById(R.id.rate_check).setOnClickListener(v -> {
            rateView.setText("");
            String number = numberInput.getText().toString().trim();
            if (number.length() != 0) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(IntentFactory.create(
                        "com.elvalio.itelmobiledialer.dialerguiintent", "get_rate_duration", number));
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(rateReceiver,
                new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rateReceiver);
        super.onDestroy();
    }
}
