package com.elvalio.itelmobiledialer.dialer;

import androidx.appcompat.app.AppCompatActivity;

/** The dial-pad tab of the root screen; its pad comes with the dial-pad job. */
public class ITelMobileDialerGUI extends AppCompatActivity {

    /** Read by RootActivity from the "first_launch" preference before the tabs are built. */
    public static boolean firstLaunch;
}
