// Stand-in for Guava's CharMatcher split iterator under an R8 name: splits at matching characters.
package com.google.common.base;

import java.util.ArrayList;
import java.util.Iterator;

public final class y_2 implements Iterator<String> {
    private final Iterator<String> parts;

    public y_2(d0_2 splitter, CharSequence toSplit, d_2 separator) {
        ArrayList<String> list = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < toSplit.length(); i++) {
            if (separator.a(toSplit.charAt(i))) {
                list.add(toSplit.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        list.add(toSplit.subSequence(start, toSplit.length()).toString());
        parts = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public String next() {
        return parts.next();
    }
}
