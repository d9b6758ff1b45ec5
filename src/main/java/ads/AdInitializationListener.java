package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AdInitCompleteListener;

/** Ads are ready: kind 1 loads the call log's banner, kind 5 preloads the contacts list's native ads. */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    private final Object target;
    private final int kind;

    public AdInitializationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        new AdInitCompleteListener(target, kind == 1 ? 2 : 1)
                .onAdapterInitializationComplete(new com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus());
    }
}
