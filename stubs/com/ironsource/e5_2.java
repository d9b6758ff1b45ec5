// Stand-in for ironSource LevelPlay (obfuscated internal).
package com.ironsource;

public class e5_2 {
}
