package com.elvalio.itelmobiledialer.dialer;

import androidx.appcompat.app.AppCompatActivity;

/** The "more" tab of the root screen; its items come with the settings job. */
public class MorePageActivity extends AppCompatActivity {

    public static void handleMenuAction(MorePageActivity activity, String action) {
        throw new UnsupportedOperationException("gap: Settings, More page, About, Invite friends, notifications of updates, account, recharge (jobs J16, J19, J20 in shared/JOBS.md)");
    }
}
