// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

public interface TapMindAdapterResponseParameters extends TapMindAdapterParameters {
    String getBidResponse();
}
