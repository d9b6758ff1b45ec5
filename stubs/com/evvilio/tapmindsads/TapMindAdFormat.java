// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.tapmindsads;

public enum TapMindAdFormat {
    NATIVE
}
