package ads;

import android.app.Activity;

/** The dial pad's interstitial load; its event listener reaches the dial pad through host. */
public final class InterstitialLoader {
    public final Activity host;

    public InterstitialLoader(Activity host) {
        this.host = host;
    }
}
