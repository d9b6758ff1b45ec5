// Stand-in for Glide's SizeReadyCallback under its R8 name: l = onSizeReady.
package com.bumptech.glide.request;

public interface f_2 {
    void l(int width, int height);
}
