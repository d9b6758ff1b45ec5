package com.elvalio.itelmobiledialer.dialogues;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialer.ui2.DismissDialogListener;

import com.elvalio.itelmobiledialer.dialer.R;

/** The alert screen for service and push messages; its content comes with the push-inbox job. */
public class DialogActivity extends AppCompatActivity {

    public static int state;

    public enum DialogType {
        CALL_LIMIT_EXCEED, SIP_REGISTRATION_ERROR_MSG, MESSAGE_FROM_FCM, SIM_NOT_PRESENT, COUNTRY_NOT_ALLOWED
    }

    /** Shows the alert named by KEY_DIALOG_TYPE with KEY_DIALOG_MESSAGE; the screen closes with it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        DialogType type = (DialogType) intent.getSerializableExtra("KEY_DIALOG_TYPE");
        String message = intent.getStringExtra("KEY_DIALOG_MESSAGE");
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener(0));
        switch (type == null ? 0 : DialogTypeSwitchMap.$SwitchMap$com$elvalio$itelmobiledialer$dialogues$DialogActivity$DialogType[type.ordinal()]) {
            case 1:
                builder.setTitle(R.string.call_limit_title);
                break;
            case 2:
                builder.setTitle(R.string.registration_failed_title);
                break;
            case 3: {
                builder.setTitle(intent.getStringExtra("KEY_DIALOG_TITLE"));
                String link = intent.getStringExtra("KEY_DIALOG_LINK");
                if (link != null) {
                    builder.setMessage(message + "\n" + link).setNeutralButton(R.string.open_link, (d, which) -> {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        } catch (ActivityNotFoundException e) {
                        }
                    });
                }
                break;
            }
            case 4:
                builder.setTitle(R.string.sim_not_present);
                break;
            case 5:
                builder.setTitle(R.string.app_name);
                if (message == null) builder.setMessage(getString(R.string.restricted));
                break;
            default:
                finish();
                return;
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
