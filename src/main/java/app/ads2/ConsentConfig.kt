/*
 * Builds two JSON-encoded configuration strings about consent keys, each passed through the
 * inherited a method with a name and do_.o before being returned as a String. One lists the
 * consent keys with their value types; the other lists the values to match for two keys.
 */
package app.ads2

import dramerex.do_
import dramerex.mz

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentConfig(params: FlagProvider) : do_(params) {

    /**
     * Produces an 18-element JSON array; for example gad_rdp becomes
     * {"bk":"gad_rdp","sk":"gad_rdp","type":...} with type taken from mz.NUMBER.a.
     */
    fun buildConsentSignals(): String {
        val signals = JsonArray()

        // Each consent key is listed together with the type of its value.
        signals.add(buildConsentEntry("IABTCF_AddtlConsent", mz.STRING))
        signals.add(buildConsentEntry("IABConsent_CMPPresent", mz.BOOLEAN))
        signals.add(buildConsentEntry("IABTCF_CmpSdkID", mz.NUMBER))
        signals.add(buildConsentEntry("IABConsent_ConsentString", mz.STRING))
        signals.add(buildConsentEntry("IABTCF_gdprApplies", mz.NUMBER))
        signals.add(buildConsentEntry("IABGPP_HDR_GppString", mz.STRING))
        signals.add(buildConsentEntry("IABGPP_GppSID", mz.STRING))
        signals.add(buildConsentEntry("gad_has_consent_for_cookies", mz.NUMBER))
        signals.add(buildConsentEntry("IABConsent_ParsedPurposeConsents", mz.STRING))
        signals.add(buildConsentEntry("personalized_ad_status", mz.STRING))
        signals.add(buildConsentEntry("IABTCF_PolicyVersion", mz.NUMBER))
        signals.add(buildConsentEntry("IABUSPrivacy_String", mz.STRING))
        signals.add(buildConsentEntry("IABTCF_PurposeConsents", mz.STRING))
        signals.add(buildConsentEntry("gad_rdp", mz.NUMBER))
        signals.add(buildConsentEntry("IABConsent_SubjectToGDPR", mz.STRING))
        signals.add(buildConsentEntry("IABTCF_TCString", mz.STRING))
        signals.add(buildConsentEntry("IABConsent_ParsedVendorConsents", mz.STRING))
        signals.add(buildConsentEntry("UMP_eids", mz.STRING))

        // The result of a is cast to String, so a non-String return throws ClassCastException.
        return a("gads:sp:json_string", signals.toString(), do_.o) as String
    }

    /**
     * Each entry pairs a key with the string value it is matched against and a numeric value type
     * of 1.
     */
    fun buildFullConsentCheckMap(): String {
        val checks = JsonArray()

        val entry1 = JsonObject().apply {
            addProperty("consent_key", "gad_has_consent_for_cookies")
            addProperty("consent_value_match", "0")
            addProperty("consent_value_type", 1)
        }
        checks.add(entry1)

        val entry2 = JsonObject().apply {
            addProperty("consent_key", "IABTCF_gdprApplies")
            addProperty("consent_value_match", "1")
            addProperty("consent_value_type", 1)
        }
        checks.add(entry2)

        return a(
            "gads:full_consent_check_map",
            checks.toString(),
            do_.o
        ) as String
    }

    companion object {

        @JvmStatic
        fun buildConsentEntry(key: String, type: mz): JsonObject {
            return JsonObject().apply {
                addProperty("bk", key)
                addProperty("sk", key)
                addProperty("type", type.a)
            }
        }
    }
}
