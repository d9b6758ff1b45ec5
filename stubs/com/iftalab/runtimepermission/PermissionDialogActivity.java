// Stand-in for the iftalab runtime-permission library: a host screen that asks for the "permissions" extra and reports to the handler.
package com.iftalab.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionDialogActivity extends AppCompatActivity {
    public static Handler handler;

    public interface Handler {
        void onGranted();

        void onDenied();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions == null || permissions.length == 0) {
            report(true);
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        report(granted);
    }

    private void report(boolean granted) {
        Handler h = handler;
        handler = null;
        finish();
        if (h != null) {
            if (granted) h.onGranted();
            else h.onDenied();
        }
    }
}
