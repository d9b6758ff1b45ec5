// Stand-in for Play Integrity (com.google.android.play:integrity); plain: members used only.
package com.google.android.play.integrity.internal;

// A single held value.
public class k_2 {
    public final Object a;

    public k_2(Object value) {
        a = value;
    }
}
