// Stand-in for the InMobi SDK (obfuscated internal).
package com.inmobi.media;

public class Lj {
    public static void a(yq source, fk target, Mj callback, Ej context) { }
    public static void b(yq source, fk target, Mj callback, Ej context) { }
}
