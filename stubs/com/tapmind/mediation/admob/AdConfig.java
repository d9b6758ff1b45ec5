// Stand-in for TapMind's AdMob custom-event adapter.
package com.tapmind.mediation.admob;

public final class AdConfig {
    private final android.os.Bundle serverParameters = new android.os.Bundle();
    public String getBidResponse() { return null; }
    public android.os.Bundle getServerParameters() { return serverParameters; }
    public boolean isTesting() { return false; }
}
