// Stand-in for androidx.webkit (WebViewCompat): the start-up callback type and the wildcard origin under its R8 name.
package androidx.webkit;

import android.net.Uri;

public class WebViewCompat {
    public static final Uri a = Uri.parse("*");

    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
