// Stand-in for ironSource LevelPlay.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) { }
}
