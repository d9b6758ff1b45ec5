// Stand-in for an R8-renamed Guava AggregateFuture internal (no published name): r = handle completed inputs.
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

public class x_2 {
    public void r(ImmutableCollection futures) {
    }
}
