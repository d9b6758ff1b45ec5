package com.elvalio.itelmobiledialer.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;

/** Recharge by a card's PIN and password (as read from its QR code): the service checks the PIN. */
public class RechargeByQRCodectivity extends BaseActivity {
    // 1 once a PIN check has been sent.
    public static int pinState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_by_qr);
        EditText pin = findViewById(R.id.recharge_pin);
        EditText pass = findViewById(R.id.recharge_pass);
        findViewById(R.id.recharge_check).setOnClickListener(v -> {
            if (pin.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.recharge_enter_pin, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            intent.putExtra("CHECK_PIN_VALIDITY", true);
            intent.putExtra("PIN", pin.getText().toString().trim());
            intent.putExtra("pass", pass.getText().toString());
            pinState = 1;
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        });
    }
}
