package gdpr;

import org.json.JSONObject;

/** The GDPR consent the ad SDKs are initialised with. */
public final class GdprConsent {
    public static volatile JSONObject consent;

    public static void update(JSONObject consentObject) {
        consent = consentObject;
    }
}
