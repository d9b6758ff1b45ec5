// Stand-in for Glide's Resource under its R8 name: get = the held resource.
package com.bumptech.glide.load.engine;

public interface a0_2 {
    Object get();
}
