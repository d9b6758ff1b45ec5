package com.elvalio.itelmobiledialer.util;

// The app's version (compared with the server's dialer version).
public final class VersionInfo {
    public static final String versionName = "4.5.8";
}
