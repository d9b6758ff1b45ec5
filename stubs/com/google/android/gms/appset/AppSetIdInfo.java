// Stand-in for Google Play services app set (play-services-appset).
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
