// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class j0_2 {
    public j0_2(t0_2 request, int kind) { }
}
