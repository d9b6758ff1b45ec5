// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

public interface EvviLioAdapterInitializationParameters extends TapMindAdapterParameters {
}
