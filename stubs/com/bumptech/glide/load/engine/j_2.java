// Stand-in for Glide's EngineJob under its R8 name, made from its source and a pool.
package com.bumptech.glide.load.engine;

public class j_2 {
    public final Object source, pool;

    public j_2(Object source, Object pool) {
        this.source = source;
        this.pool = pool;
    }
}
