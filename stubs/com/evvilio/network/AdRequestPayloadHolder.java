// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.network;

public final class AdRequestPayloadHolder {
    public static String payload = "";
}
