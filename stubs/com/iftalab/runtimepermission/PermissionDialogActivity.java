// Stand-in for the iftalab runtime-permission library: its host screen and the handler it reports to.
package com.iftalab.runtimepermission;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionDialogActivity extends AppCompatActivity {
    public static Handler handler;

    public interface Handler {
        void onGranted();

        void onDenied();
    }
}
