// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

import android.content.DialogInterface;

public final class fp1 {
    public static void a(ip1 target, lw0 arg, DialogInterface dialog, int which) {
    }
}
