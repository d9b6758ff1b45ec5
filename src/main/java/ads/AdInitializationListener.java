package ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elvalio.itelmobiledialer.calllog.CallLogFragment;
import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** Ads are ready: kind 1 puts the banner under the call log, kind 5 under the contacts list. */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    private final Object target;
    private final int kind;

    public AdInitializationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (kind == 1) {
            CallLogFragment fragment = (CallLogFragment) target;
            if (fragment.isAdded() && fragment.rootView != null) {
                fragment.bottomAdView = new AdView(fragment.requireActivity());
                fragment.rootView.addView(fragment.bottomAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            ContactsFragment fragment = (ContactsFragment) target;
            if (fragment.isAdded() && fragment.rootView != null) {
                fragment.adViewBottom = new AdView(fragment.requireActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((ViewGroup) fragment.rootView).addView(fragment.adViewBottom, params);
            }
        }
    }
}
