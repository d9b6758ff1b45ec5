package com.elvalio.itelmobiledialer.topup;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.google.common.reflect.w_2;

import java.util.ArrayList;

import app.dispatch.DispatchReceiver;
import app.dispatch.TopupSocketClient;
import app.topup.BackPressClickListener;
import app.topup.ConfirmClickListener;
import app.topup.LabelIndexPair;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;
import com.elvalio.itelmobiledialer.util.TopupAmountInfo;

/**
 * Shows the top-up the server has priced (number, operator, amount and cost) and sends it on
 * confirm; the result arrives as TOP_UP, handled by DispatchReceiver kind 5.
 */
public class ConfirmTopUpActivity extends BaseActivity {
    public TopupSocketClient client;
    public Handler handler;
    public String mobileNumber;
    public int selectedIndex;
    private final DispatchReceiver receiver = new DispatchReceiver(this, 5);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_topup);
        client = TopupSocketClient.getInstance(this);
        handler = new Handler();
        mobileNumber = getIntent().getStringExtra("mobile");
        selectedIndex = getIntent().getIntExtra("opeartor_index", 0);
        w_2 operators = (w_2) client.operatorListResult;
        TopupAmountInfo amount = (TopupAmountInfo) client.amountResult;
        ((TextView) findViewById(R.id.topup_confirm_details)).setText(mobileNumber + "\n"
                + ((LabelIndexPair) ((ArrayList) operators.b_4).get(selectedIndex)).label + "\n"
                + getString(R.string.amount) + ": " + amount.topupAmount + " " + operators.c + "\n"
                + amount.originalCost + " " + amount.systemCurrency);
        findViewById(R.id.topup_confirm).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.topup_back).setOnClickListener(new BackPressClickListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP");
        filter.addAction("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED");
        ReceiverCompat.registerReceiver(this, receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
