package com.elvalio.itelmobiledialer.calllog;

import androidx.appcompat.app.AppCompatActivity;

/** The call-log tab of the root screen; its list comes with the call-log job. */
public class CallLogActivity extends AppCompatActivity {
}
