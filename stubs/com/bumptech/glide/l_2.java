// Stand-in for Glide's RequestBuilder under its R8 name; RequestManager makes every builder as one.
package com.bumptech.glide;

import android.content.Context;

public class l_2<T> extends RequestBuilder<T> {
    l_2(Context context, Class<T> type) {
        super(context, type);
    }
}
