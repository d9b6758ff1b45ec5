// Stand-in for Glide's RequestOptions: the decode options RequestManager offers (l, o_2.k).
package com.bumptech.glide.request;

public final class RequestOptions {
    public final Class<?> decodeClass;

    public RequestOptions(Class<?> decodeClass) {
        this.decodeClass = decodeClass;
    }
}
