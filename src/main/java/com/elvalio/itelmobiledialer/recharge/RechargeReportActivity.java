package com.elvalio.itelmobiledialer.recharge;

import android.os.Bundle;

import app.recharge.RechargeOptionsClickListener;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;

/** Recharge history screen, with the way to the recharge options; TaskRunner and UiTask show its progress dialog and timeout toast. */
public class RechargeReportActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_report);
        findViewById(R.id.recharge_new).setOnClickListener(new RechargeOptionsClickListener(this));
    }
}
