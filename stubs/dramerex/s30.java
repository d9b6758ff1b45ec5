// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

public enum s30 {
    UNSPECIFIED, TAILORED_WARNING_CT_BASE, TAILORED_WARNING_CT, TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE, TAILORED_WARNING_SUSPICIOUS
}
