// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class b1_2 {
    public void d() { }
}
