package com.elvalio.itelmobiledialer.topup;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.room.util.c_2;

import app.dispatch.DispatchReceiver;
import app.dispatch.TopupSocketClient;
import app.topup.ContactPickListener;
import app.topup.OperatorSelectionListener;
import app.topup.TopUpBackgroundTask;
import app.topup.TopUpCancelListener;
import app.topup.TopUpSubmitListener;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;
import xyz.lanreria.audioplayers.player.i;

/**
 * Top-up form: country, then operator, then amount, and the number to top up. The replies of the
 * top-up server arrive as broadcasts handled by DispatchReceiver kind 6.
 */
public class MobileTopUpActivity extends BaseActivity {
    public TopupSocketClient client;
    public Handler handler;
    public Spinner countrySpinner;
    public Spinner operatorSpinner;
    public Spinner amountSpinner;
    public EditText mobileNumberInput;
    public Button submitButton;
    public int operatorIndex;
    public int state;
    // LabelIndexPair by label.
    public final c_2 comparator = new c_2(25);
    private final DispatchReceiver receiver = new DispatchReceiver(this, 6);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_topup);
        client = TopupSocketClient.getInstance(this);
        handler = new Handler();
        countrySpinner = findViewById(R.id.topup_country);
        operatorSpinner = findViewById(R.id.topup_operator);
        amountSpinner = findViewById(R.id.topup_amount);
        mobileNumberInput = findViewById(R.id.topup_mobile_number);
        submitButton = findViewById(R.id.topup_submit);
        countrySpinner.setOnItemSelectedListener(new OperatorSelectionListener(this, 1));
        operatorSpinner.setOnItemSelectedListener(new OperatorSelectionListener(this, 0));
        findViewById(R.id.topup_contact_picker).setOnClickListener(new ContactPickListener(this));
        submitButton.setOnClickListener(new TopUpSubmitListener(this));
        findViewById(R.id.topup_cancel).setOnClickListener(new TopUpCancelListener(this));
        getOnBackPressedDispatcher().a(new i(this, 6), this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST");
        filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST");
        filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT");
        filter.addAction("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED");
        ReceiverCompat.registerReceiver(this, receiver, filter);
        new TopUpBackgroundTask(this, 2).execute("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 12321) {
            String number = ContactLookup.getPhoneNumber(this, data.getData());
            if (number != null) {
                mobileNumberInput.setText(number.replaceAll("\\D", ""));
            }
        } else if (requestCode == 12322) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
