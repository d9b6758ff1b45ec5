/*
 * Dexter multi-permission listener that turns a request's report into a PermissionCallback result.
 * When any permission is permanently denied it shows a non-cancelable dialog built from
 * activity_permission_dialog_layout, falling back to a plain AlertDialog if that fails, and hands
 * the callback only to the cancel or negative button; otherwise it calls onGranted when all were
 * granted and onDenied in every other case.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads2.DialogClickHandler;
import app.dialogs.DialogCallbackListener;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.numberverification.authentication.MultiActionClickListener;

import java.util.List;

public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final PermissionCallback callback;
    public final AppCompatActivity activity;
    public final String appName;

    public MultiplePermissionsHandler(PermissionCallback callback, AppCompatActivity activity,
                               String appName) {
        this.callback = callback;
        this.activity = activity;
        this.appName = appName;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Tested before the all-granted case, so one granted plus one permanently denied
        // permission shows the dialog rather than calling onDenied.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Context context = activity;
            String appName = this.appName;
            try {
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View view = LayoutInflater.from(context).inflate(R.layout.activity_permission_dialog_layout, null);
                dialog.setView(view);

                try {
                    // The app's own icon fills the icon view; if the package lookup fails, the
                    // message gets full width and zero margins and the icon is hidden, though
                    // INVISIBLE still keeps its space.
                    Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
                    view.findViewById(com.vungle.ads.R.id.icon).setBackground(icon);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 0, 0, 0);
                    view.findViewById(com.karumi.dexter.R.id.message).setLayoutParams(params);
                    view.findViewById(com.vungle.ads.R.id.icon).setVisibility(View.INVISIBLE);
                }

                ((TextView) view.findViewById(com.karumi.dexter.R.id.message)).setMovementMethod(new ScrollingMovementMethod());
                ((TextView) view.findViewById(com.karumi.dexter.R.id.message)).setText(context.getString(R.string.settingsExplanation, appName, appName));
                // appName fills both format arguments of the message above; the fallback formats
                // the same string the same way.
                view.findViewById(R.id.allowPermission).setOnClickListener(new MultiActionClickListener(dialog,  2, appName, context));

                // The (callback, dialog) constructor selects mode 1, so onDenied is reported
                // before the dialog is cancelled.
                view.findViewById(R.id.cancel).setOnClickListener(new DialogButtonClickListener(callback, dialog));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                // Any exception while building or showing the custom dialog lands here; show() is
                // its last call, so a failure in an earlier step leaves that dialog unshown and
                // this plain dialog with the same text stands in. If it fails too, both traces
                // print and no callback fires.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.need_permission));
                    builder.setMessage(String.format(context.getString(R.string.settingsExplanation), appName, appName));
                    builder.setCancelable(false);

                    builder.setPositiveButton(context.getString(R.string.go_to_settings_btn), new DialogClickHandler( 4, appName, context));
                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogCallbackListener(this.callback, 2));
                    builder.create().show();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            return;
        }

        // For example, two permissions with one denied but not permanently give onDenied.
        if (report.areAllPermissionsGranted()) {
            callback.onGranted();
            return;
        }

        callback.onDenied();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the pending request without showing a rationale first.
        token.continuePermissionRequest();
    }
}
