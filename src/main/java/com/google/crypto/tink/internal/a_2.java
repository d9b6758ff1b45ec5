package com.google.crypto.tink.internal;

import app.core.CrossProcessLock;

import com.google.common.reflect.w_2;

/**
 * R8-merged Tink Ed25519 helper: l multiplies two field elements (Field25519.mult), c is the
 * shared point that CrossProcessLock copies.
 */
public final class a_2 {
    public static final CrossProcessLock c = new CrossProcessLock(new w_2(11), new long[10]);

    public static void l(long[] out, long[] a, long[] b) {
        Field25519.mult(out, a, b);
    }
}
