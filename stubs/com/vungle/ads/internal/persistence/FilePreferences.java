// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.persistence;

public class FilePreferences {
    public static void a(java.io.File file, java.util.HashMap values) { }
}
