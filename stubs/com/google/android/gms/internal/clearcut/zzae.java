// Stand-in for Google Play services clearcut / phenotype internals (play-services-clearcut); plain: members used only.
package com.google.android.gms.internal.clearcut;

import android.content.Context;

// A phenotype flag: b is its name.
public class zzae {
    // the application context, once set
    public static Context g;
    public final String b;

    public zzae(String name) {
        b = name;
    }

    // whether flags may be read directly
    public static boolean d() {
        return false;
    }

    // reads a Gservices flag; none is set here
    public static Object b(Object lookup) {
        return Boolean.FALSE;
    }
}
