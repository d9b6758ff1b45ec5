// Stand-in for Glide's RequestManager: as/i = a request for the given resource class;
// l = the GIF decode option.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public static final RequestOptions l = new RequestOptions(t5.b_2.class);
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public <T> RequestBuilder<T> as(Class<T> type) {
        return i(type);
    }

    public <T> l_2<T> i(Class<T> type) {
        return new l_2<>(context, type);
    }
}
