// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.adplayer;

public class AndroidFullscreenWebViewAdPlayer {
    public static Object b(AndroidFullscreenWebViewAdPlayer player, Throwable error) { return null; }
}
