// Stand-in for a Glide engine object under its R8 name, made by a pool factory.
package com.bumptech.glide.load.engine;

public class z {
}
