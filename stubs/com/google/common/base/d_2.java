// Stand-in for Guava's CharMatcher under an R8 name (no published name): a = matches.
package com.google.common.base;

public abstract class d_2 {
    public abstract boolean a(char c);
}
