package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

// "Update" in the update dialog: opens the server's update URL.
public final class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public UpdateClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsHolder.getInstance().autoUpdateUrl.toString())));
    }
}
