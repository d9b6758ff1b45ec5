// Stand-in for the Vungle SDK.
package com.vungle.ads;

public class AdConfig {
    public void setWatermark(String watermark) { }
}
