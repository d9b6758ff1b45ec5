// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import app.tasks.ExecutorHolder;
import com.google.android.ump.ConsentInformation;
import media.platform.RequestParameters;

/** ConsentInformation. Not required and ads allowed unless a test calls {@link #set}. */
public final class zzj implements ConsentInformation {
    public static volatile boolean required, refused;
    public final ExecutorHolder b = new ExecutorHolder();
    public final zzbq c;
    public final Object d = new Object();
    public final Object e = new Object();
    public final zzcr f = new zzcr();
    public boolean g;
    public boolean h;
    public RequestParameters i;

    zzj(zzbq loader) {
        c = loader;
    }

    /** Test hook: consent required (privacy options shown) and/or refused (no ads). */
    public static void set(boolean consentRequired, boolean consentRefused) {
        required = consentRequired;
        refused = consentRefused;
    }

    public boolean a() {
        return !refused;
    }

    public PrivacyOptionsRequirementStatus b() {
        return required ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean c() {
        synchronized (d) {
            return g;
        }
    }

    @Override
    public boolean canRequestAds() {
        return a();
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return b();
    }
}
