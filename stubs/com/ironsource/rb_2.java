// Stand-in for ironSource LevelPlay (obfuscated internal).
package com.ironsource;

public class rb_2 {
    public static final rb_2 a = new rb_2();
    public void b(le_2 l, com.unity3d.mediation.LevelPlayInitRequest request, android.content.Context context, e5_2 e, com.unity3d.mediation.LevelPlayInitListener listener) { }
}
