// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class l2_2 {
    public boolean a;
    public Object b_4;
    public Object c;
    public Object d;
}
