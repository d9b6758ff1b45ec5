// Stand-in for a Material Components class under its R8 name; the code reads it as a
// SQLite open-helper configuration (a/b flags, c context, d name, e callback).
package com.google.android.material.internal;

public class a_2 {
    public boolean a, b;
    public Object c, d, e;
}
