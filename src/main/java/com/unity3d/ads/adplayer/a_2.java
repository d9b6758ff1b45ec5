package com.unity3d.ads.adplayer;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.util.OnShowAdCompleteListener;
import com.google.android.gms.internal.consent_sdk.zzj;

import logging.AppLog;

/**
 * R8-merged callbacks. 18: the root screen's consent form is done; ads start once consent allows
 * them. 19: the app-open ad is over (the caller builds the tabs itself).
 */
public final class a_2 implements OnShowAdCompleteListener {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void g(ya.c_2 formError) {
        if (kind != 18) {
            throw new IllegalStateException("a_2 kind " + kind);
        }
        if (formError != null) {
            AppLog.logger.warn("Consent form error: %s", formError);
        }
        RootActivity root = (RootActivity) target;
        if (((zzj) root.splashHelper.target).a()) {
            root.initAds();
        }
    }

    @Override
    public void onShowAdComplete() {
        AppLog.logger.debug("App open ad done", new Object[0]);
    }
}
