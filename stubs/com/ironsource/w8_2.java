// Stand-in for ironSource LevelPlay (obfuscated internal).
package com.ironsource;

public class w8_2 {
}
