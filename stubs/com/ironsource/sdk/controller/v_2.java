// Stand-in for ironSource LevelPlay (obfuscated internal).
package com.ironsource.sdk.controller;

public class v_2 {
    public static Object a(v_2 v, com.ironsource.w8_2 w) { return null; }
}
