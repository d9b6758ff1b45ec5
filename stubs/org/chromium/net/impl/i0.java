// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class i0 implements Runnable {
    public i0(Object request, Object callback, int kind) { }
    public void run() { }
}
