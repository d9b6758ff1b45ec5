// Stand-in for Glide's RecyclableBufferedInputStream under its R8 name: a = the buffer,
// c = the mark limit.
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class a0_2 extends BufferedInputStream {
    public byte[] a;
    public int c;

    public a0_2(InputStream in) {
        super(in, 65536);
        a = buf;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(Math.max(readlimit, c));
    }
}
