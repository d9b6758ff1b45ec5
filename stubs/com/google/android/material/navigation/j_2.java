// Stand-in for a class R8 placed under a Material Components name; the code uses it as a
// track-id generator: a() = next id, c() = check one was made, c = the id, e = its format id.
package com.google.android.material.navigation;

public class j_2 {
    public final String prefix;
    public final int first, step;
    public int c = Integer.MIN_VALUE;
    public Object e;

    public j_2(String prefix, int first, int step) {
        this.prefix = prefix;
        this.first = first;
        this.step = step;
    }

    public void a() {
        c = c == Integer.MIN_VALUE ? first : c + step;
        e = prefix + c;
    }

    public void c() {
        if (c == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
