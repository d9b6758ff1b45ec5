// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

public interface EvviLioAdapter {
    enum InitializationStatus { INITIALIZING, INITIALIZED_SUCCESS, INITIALIZED_FAILURE }
    interface OnCompletionListener { void onCompletion(InitializationStatus status, String info); }
}
