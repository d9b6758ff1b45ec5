// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.services.core.di;

public class e_2 {
    public Object invoke() { return null; }
}
