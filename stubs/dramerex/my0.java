// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class my0 {
    public static void a(my0 target, RewardItem reward) {
    }
}
