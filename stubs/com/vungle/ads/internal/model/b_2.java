// Stand-in for the Vungle SDK (obfuscated internal).
package com.vungle.ads.internal.model;

public class b_2 {
}
