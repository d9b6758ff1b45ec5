package com.elvalio.itelmobiledialer.dialer;

import androidx.appcompat.app.AppCompatActivity;

/** The in-call screen; its content comes with the calls job. */
public class CallFrameGUIActivity extends AppCompatActivity {

    public static boolean isRunning;
}
