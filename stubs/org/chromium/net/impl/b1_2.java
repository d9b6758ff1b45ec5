// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class b1_2 {
    public void onRequestFinished(g_2 info) { }
}
