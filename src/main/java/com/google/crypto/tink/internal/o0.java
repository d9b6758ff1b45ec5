package com.google.crypto.tink.internal;

/** R8-merged holder; as the top-up country list: a_5 the login challenge, b the countries (LabelIndexPair). */
public final class o0 {
    public Object a_5;
    public Object b;
}
