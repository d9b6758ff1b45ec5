package common;

import android.view.View;

import com.elvalio.itelmobiledialer.dialer.RootActivity;

/** Kind 16: the more-page tab's own click listener, which replaces the tab widget's and selects tab 4. */
public final class TabClickListener implements View.OnClickListener {
    public final RootActivity activity;
    public final int kind;

    public TabClickListener(RootActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(4);
    }
}
