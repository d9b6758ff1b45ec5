// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.tech;

public final class AdapterActivityHolder {
    public static void invokeAction(Object action) {
        if (action instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0<?>) action).invoke();
    }
}
