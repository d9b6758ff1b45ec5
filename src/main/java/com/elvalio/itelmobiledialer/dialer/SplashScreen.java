package com.elvalio.itelmobiledialer.dialer;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads2.DialogClickHandler;
import app.dispatch.DispatchReceiver;

import com.elvalio.itelmobiledialer.service.DialerService;

/**
 * The splash screen. It listens on "splash_intent" (DispatchReceiver kind 11): "splash_stop"
 * closes it, "get_operator" asks for the operator code, which is saved as "op_code" and restarts
 * the SIP provider.
 */
public class SplashScreen extends Activity {
    public SharedPreferences preferences;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchReceiver splashReceiver = new DispatchReceiver(this, 11);
    public final Runnable getOperatorRunnable = this::showOperatorCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        preferences = getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
        DialerService.isSplashScreenActive = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(splashReceiver, new IntentFilter("splash_intent"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(splashReceiver);
        DialerService.isSplashScreenActive = false;
        super.onDestroy();
    }

    public void showOperatorCodeDialog() {
        View view = getLayoutInflater().inflate(R.layout.edittext_operatorcode, null);
        EditText opCode = view.findViewById(R.id.opcode);
        opCode.setText(preferences.getString("op_code", ""));
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Operator Code")
                .setMessage(getText(R.string.opcode_message))
                .setCancelable(false);
        builder.a.q = view;
        builder.b(R.string.ok, new DialogClickHandler(6, this, opCode)).create().show();
    }
}
