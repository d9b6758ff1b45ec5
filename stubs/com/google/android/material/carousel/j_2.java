// Stand-in for a Material Components carousel keyline value under its R8 name: a = its offset.
package com.google.android.material.carousel;

public class j_2 {
    public final float a;

    public j_2(float a) {
        this.a = a;
    }
}
