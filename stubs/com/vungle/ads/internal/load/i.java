// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.load;

public class i {
}
