// Stand-in for a Material Components callback interface under its R8 name.
package com.google.android.material.internal;

public interface b_2 {
    void c();
}
