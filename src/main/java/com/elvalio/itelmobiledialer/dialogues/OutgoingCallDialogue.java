package com.elvalio.itelmobiledialer.dialogues;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import intents.IntentFactory;

/**
 * Asks whether a call placed in the phone's own dialer ("phonenumber") goes through the app. No
 * places it again natively, with DialerService.skipRegistration letting that one call pass.
 */
public class OutgoingCallDialogue extends BaseActivity {
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_dialogue);
        number = getIntent().getStringExtra("phonenumber");
        ((TextView) findViewById(R.id.dialogue_message)).setText(R.string.call_with_app);
        ((TextView) findViewById(R.id.dialogue_name)).setText(number);
    }

    public void onYes(View view) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", number));
        finish();
    }

    public void onNo(View view) {
        if (number != null && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            DialerService.skipRegistration = true;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        }
        finish();
    }
}
