// Stand-in for AdColony (obfuscated internal).
package com.adcolony.sdk;

public class g3_2 {
    public boolean a;
    public Object c;
    public Object e;
    public g3_2(android.content.Context context) { }
}
