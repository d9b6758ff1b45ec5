// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.ui;

public class z {
    public static void a(com.vungle.ads.internal.ui.view.n_2 view, String url) { }
    public static void a(com.vungle.ads.internal.ui.view.n_2 view, String url, z client, android.webkit.WebView webView, android.net.Uri uri) { }
    public static void a(boolean flag, z client) { }
}
