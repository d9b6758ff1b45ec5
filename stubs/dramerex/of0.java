// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

import android.content.DialogInterface;
import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class of0 {
    public static void a(of0 target, String arg, DialogInterface dialog, int which) {
    }

    public static void a(of0 target, AdInspectorError error) {
    }
}
