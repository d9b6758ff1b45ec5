package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialer.ui2.MultiplePermissionsHandler;
import app.dialer.ui2.StartUpPermissionListener;
import app.permission.NotificationPermissionHandler;
import app.permission.PermissionDialogClickListener;
import app.permission.PermissionRequestClickListener;
import app.permission.PhoneNumbersPermissionHandler;

/**
 * The launcher. Three permission steps, each going on to the next whatever the answer: the
 * notification permission, the phone-number permission, then one Dexter check of the startup
 * permissions, whose listener opens RootActivity.
 */
public class StartUpActivtiy extends AppCompatActivity {

    public static int state;
    public static int startUpState;

    public final MultiplePermissionsHandler permissionsListener = new MultiplePermissionsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationPermissionHandler handler = new NotificationPermissionHandler(this);
        StartUpPermissionListener listener = new StartUpPermissionListener(this, 0);
        if (handler.m()) {
            listener.onGranted();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_permission_dialog_layout, null);
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.message)).setText(R.string.need_permission);
        view.findViewById(R.id.allowPermission).setOnClickListener(new PermissionDialogClickListener(handler, dialog, this, listener));
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDenied();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void afterFirstPrompt() {
        PhoneNumbersPermissionHandler handler = new PhoneNumbersPermissionHandler(this);
        StartUpPermissionListener listener = new StartUpPermissionListener(this, 1);
        if (handler.m()) {
            listener.onGranted();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.need_permission))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new PermissionRequestClickListener(handler, this, listener))
                .setNegativeButton(getString(R.string.cancel), (DialogInterface d, int which) -> listener.onDenied())
                .create()
                .show();
    }

    public void afterSecondPrompt() {
        new StartUpPermissionListener(this, 2).onGranted();
    }

    /** Back from the app's settings screen (PermissionDialogListener): the startup permissions are checked again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1037) {
            afterSecondPrompt();
        }
    }

    public void afterPermissionDenied() {
        finish();
    }

    public void onPermissionsDenied() {
        Toast.makeText(this, R.string.app_permission_message_denied, Toast.LENGTH_LONG).show();
        finish();
    }
}
