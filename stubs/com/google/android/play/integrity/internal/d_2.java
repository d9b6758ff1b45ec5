// Stand-in for Play Integrity (com.google.android.play:integrity); plain: members used only.
package com.google.android.play.integrity.internal;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    // pending task sources
    public final Set<Object> e = new HashSet<>();
}
