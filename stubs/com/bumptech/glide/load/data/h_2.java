// Stand-in for Glide's InputStreamRewinder under its R8 name: b = the buffered stream.
package com.bumptech.glide.load.data;

public class h_2 {
    public final Object b;

    public h_2(Object stream) {
        b = stream;
    }
}
