// Stand-in for ironSource LevelPlay (obfuscated internal).
package com.ironsource;

public class ze {
    public static void b(ze z, re_2 r, android.content.Context context, te t, android.content.Context appContext) { }
}
