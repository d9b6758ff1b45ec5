// Stand-in for Guava's Splitter.Strategy under an R8 name (no published name).
package com.google.common.base;

import java.util.Iterator;

public interface c0_2 {
    Iterator<String> a(d0_2 splitter, CharSequence toSplit);
}
