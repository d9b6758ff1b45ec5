/*
 * Both checks compare case-insensitively and return false when the Uri's scheme is null.
 */
package app.ads2

import android.net.Uri

fun Uri.isGmsgMobileAdsUri(): Boolean =
    ("gmsg".equals(scheme, ignoreCase = true) &&
            "mobileads.google.com".equals(host, ignoreCase = true))

fun Uri.isHttpUri(): Boolean =
    (scheme.equals("http", ignoreCase = true) ||
            scheme.equals("https", ignoreCase = true))
