package com.elvalio.itelmobiledialer.recharge;

import android.content.Intent;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;

/** The ways to recharge, opened from the recharge history: by a card's PIN (QR code). */
public class RechargeOptionsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_options);
        findViewById(R.id.recharge_by_pin).setOnClickListener(v -> startActivity(new Intent(this, RechargeByQRCodectivity.class)));
    }
}
