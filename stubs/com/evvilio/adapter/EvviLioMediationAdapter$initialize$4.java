// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter;

import com.evvilio.adapter.listener.EvviLioAdapter;
import kotlin.Unit;

public final class EvviLioMediationAdapter$initialize$4 {
    public static Object a(EvviLioAdapter.OnCompletionListener l, EvviLioAdapter.InitializationStatus status, String message) { l.onCompletion(status, message); return Unit.INSTANCE; }
}
