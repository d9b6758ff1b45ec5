// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.network;

public class ImpressionData {
}
