// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.reward;

public interface TapMindReward {
    int getAmount();
    String getLabel();
}
