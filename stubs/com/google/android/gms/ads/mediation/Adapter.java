// Stand-in for Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.mediation;

/** Base of mediation adapters. */
public abstract class Adapter {
}
