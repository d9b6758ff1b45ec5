/*
 * Routes a permission result by mode: 0 forwards it to PermissionDialogActivity.handler and
 * finishes the activity, and any other mode acts on a CallFrameGUIActivity's Bluetooth adapter;
 * activity must have the type its mode casts to, or the cast throws.
 */
package app.permission;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialer.ui2.BluetoothServiceListener;

import com.iftalab.runtimepermission.PermissionDialogActivity;
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class PermissionResultCallback implements PermissionCallback {
    public final AppCompatActivity activity;
    public final int mode;

    public PermissionResultCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onGranted() {
        switch (mode) {
            default -> {
                CallFrameGUIActivity callFrameGUIActivity = ((CallFrameGUIActivity) activity);
                // If the adapter is off, the enable prompt starts with request code 100, so the
                // activity gets the outcome in onActivityResult; if on, a profile proxy is
                // requested with a BluetoothServiceListener holding this callback.
                if (!callFrameGUIActivity.bluetoothAdapter.isEnabled()) {
                    Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    callFrameGUIActivity.startActivityForResult(i, 100);
                } else {
                    BluetoothServiceListener listener = new BluetoothServiceListener(PermissionResultCallback.this, 2);
                    callFrameGUIActivity.bluetoothAdapter.getProfileProxy(callFrameGUIActivity, listener, 1);
                }
            }
            case 0 -> {
                // The shared handler hears the result before the dialog activity finishes, in both
                // outcomes.
                PermissionDialogActivity.handler.onGranted();
                ((PermissionDialogActivity) this.activity).finish();
            }
        }
    }

    @Override
    public void onDenied() {
        switch (mode) {
            default -> {
                CallFrameGUIActivity callFrameGUIActivity = ((CallFrameGUIActivity) activity);
                Toast.makeText(callFrameGUIActivity, "Bluetooth permission denied", Toast.LENGTH_SHORT).show();
                // After the toast, the activity is sent the from_call action with stop_bluetooth.
                callFrameGUIActivity.sendAction("from_call", "stop_bluetooth");
            }
            case 0 -> {
                PermissionDialogActivity.handler.onDenied();
                ((PermissionDialogActivity) this.activity).finish();
            }
        }
    }
}
