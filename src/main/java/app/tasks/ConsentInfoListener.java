package app.tasks;

import android.app.Activity;

import app.ads.ResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Kind 3: the root screen's consent information is up to date; the form is shown if required, then the callback runs. */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;
    public final com.unity3d.ads.adplayer.a_2 callback;

    public ConsentInfoListener(int kind, Activity activity, com.unity3d.ads.adplayer.a_2 callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ResultCallback(callback, 1));
    }
}
