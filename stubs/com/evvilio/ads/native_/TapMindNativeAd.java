// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.ads.native_;

public class TapMindNativeAd {
}
