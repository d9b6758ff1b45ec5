package app.dialer.ui2;

import android.widget.TabHost;

import com.elvalio.itelmobiledialer.dialer.PrayerTimesFlutterActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.util.AnalyticsTracker;

/**
 * Records the root activity's selected tab in currentTab. Choosing "tid4" logs an analytics event,
 * opens the prayer-times activity with the app bar colour, and switches back to the previous tab,
 * so tid4 does not stay selected.
 */
public final class RootTabChangeListener implements TabHost.OnTabChangeListener {

    public final RootActivity activity;

    public RootTabChangeListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if ("tid4".equals(tabId)) {
            // This tab opens a separate activity; switch back to the previously selected tab
            AnalyticsTracker.getInstance(activity).logEvent("salat_opened");
            activity.startActivity(PrayerTimesFlutterActivity.intent(activity,
                    Integer.valueOf(activity.getColor(R.color.salat_app_bar_color))));
            // If this switch-back fires the listener again, the other path runs and stores the
            // same index.
            activity.tabHost.setCurrentTab(activity.currentTab);
            return;
        }
        // currentTab is updated only here, so it holds the last tab chosen other than tid4.
        activity.currentTab = activity.tabHost.getCurrentTab();
    }
}
