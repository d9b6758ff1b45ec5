// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class l2_2 {
    public Object a;
    public Object b_4;
    public Object c;
    public Object d;
}
