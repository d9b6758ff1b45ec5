// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk): no network; a load gives an empty ad, or no fill when noFill is set.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MobileAds {
    /** Stand-in state: the ad unit ids requested, in order; set noFill to answer every load with no fill. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public static volatile boolean noFill;
    public static volatile InitializationConfig config;
    public static volatile RequestConfiguration requestConfiguration;
    public static volatile boolean muted;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MobileAds() {}

    public static void initialize(Context context, InitializationConfig config, OnAdapterInitializationCompleteListener listener) {
        MobileAds.config = config;
        InitializationStatus status = new InitializationStatus();
        MAIN.post(() -> listener.onAdapterInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void setUserMutedApp(boolean mutedApp) {
        muted = mutedApp;
    }

    /** No inspector UI here: it reports closed, without error. */
    public static void openAdInspector(OnAdInspectorClosedListener listener) {
        MAIN.post(() -> listener.onAdInspectorClosed(null));
    }

    /** Stand-in helper: records the request, then on the main looper reports no fill or runs loaded. */
    public static void deliver(AdRequest request, Runnable loaded, Consumer<LoadAdError> failed) {
        requests.add(request.getAdUnitId());
        boolean fill = !noFill;
        MAIN.post(() -> {
            if (fill) loaded.run();
            else failed.accept(new LoadAdError("No fill."));
        });
    }
}
