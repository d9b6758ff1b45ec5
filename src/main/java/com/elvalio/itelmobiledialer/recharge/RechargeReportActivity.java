package com.elvalio.itelmobiledialer.recharge;

import android.os.Bundle;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;

/** Recharge history screen; TaskRunner and UiTask show its progress dialog and timeout toast. */
public class RechargeReportActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_report);
    }
}
