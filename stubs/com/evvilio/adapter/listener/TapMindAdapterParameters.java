// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

import android.os.Bundle;
import java.util.Map;

public interface TapMindAdapterParameters {
    Bundle getServerParameters();
    Map<String, Object> getLocalExtraParameters();
    Boolean hasUserConsent();
    Boolean isDoNotSell();
}
