// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class t0_2 {
    public p0_2 a;
    public String m;
    public String p;
    public void d(Runnable task, String name) { }
}
