// Stand-in for Pangle (obfuscated internal).
package com.bytedance.sdk.component.fby.ycx;

public class ycx {
    private static final ycx INSTANCE = new ycx();
    public static ycx ycx() { return INSTANCE; }
    public void ycx(android.os.Handler handler) { }
}
