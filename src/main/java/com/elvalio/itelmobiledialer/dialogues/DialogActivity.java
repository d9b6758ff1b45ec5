package com.elvalio.itelmobiledialer.dialogues;

import androidx.appcompat.app.AppCompatActivity;

/** The alert screen for service and push messages; its content comes with the push-inbox job. */
public class DialogActivity extends AppCompatActivity {

    public static int state;

    public enum DialogType {
        CALL_LIMIT_EXCEED, SIP_REGISTRATION_ERROR_MSG, MESSAGE_FROM_FCM, SIM_NOT_PRESENT, COUNTRY_NOT_ALLOWED
    }
}
