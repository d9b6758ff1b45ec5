// Stand-in for Pangle (obfuscated internal).
package com.bytedance.sdk.openadsdk.core.syc.dj;

public class sya {
    public long pmi() { return 0; }
    public boolean lt() { return false; }
    public long wie() { return 0; }
    public boolean zb() { return false; }
}
