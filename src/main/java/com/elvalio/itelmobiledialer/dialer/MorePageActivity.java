package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.recharge.RechargeReportActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.sms.SMSHistoryFragmentActivity;
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;

import java.util.ArrayList;

import app.dialer.ui2.MorePageAdapter;
import app.dialer.ui2.MorePageItem;

/** The "more" tab: one row per screen that has no tab of its own; SMS, rate and top-up follow the server's feature flags. */
public class MorePageActivity extends AppCompatActivity {
    private static final Class<?>[] SCREENS = {SettingsActivity.class, NotificationActivity.class, SMSHistoryFragmentActivity.class,
            RateActivity.class, TopUpLogReportActivity.class, MoneyTransferActivity.class, RechargeReportActivity.class,
            InviteFriendsActivity.class, AboutActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_page);
        SettingsHolder settings = SettingsHolder.getInstance();
        ArrayList<MorePageItem> items = new ArrayList<>();
        items.add(new MorePageItem(this, R.string.more_settings, android.R.drawable.ic_menu_preferences, 0));
        items.add(new MorePageItem(this, R.string.more_notifications, android.R.drawable.ic_popup_reminder, 1));
        if (settings.SMS) items.add(new MorePageItem(this, R.string.more_sms, android.R.drawable.sym_action_chat, 2));
        if (settings.RATE) items.add(new MorePageItem(this, R.string.more_rate, android.R.drawable.ic_menu_search, 3));
        if (settings.TOPUP) items.add(new MorePageItem(this, R.string.more_topup, android.R.drawable.ic_menu_add, 4));
        items.add(new MorePageItem(this, R.string.title_mobile_money, android.R.drawable.ic_menu_send, 5));
        items.add(new MorePageItem(this, R.string.more_recharge, android.R.drawable.ic_menu_recent_history, 6));
        items.add(new MorePageItem(this, R.string.more_invite, android.R.drawable.ic_menu_share, 7));
        items.add(new MorePageItem(this, R.string.more_about, android.R.drawable.ic_menu_info_details, 8));
        ((RecyclerView) findViewById(R.id.more_list)).setAdapter(new MorePageAdapter(this, this, items));
    }

    public static void handleMenuAction(MorePageActivity activity, int action) {
        activity.startActivity(new Intent(activity, SCREENS[action]));
    }
}
