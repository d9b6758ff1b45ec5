// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class p0_2 {
    public void b(Runnable task, String name) { }
}
