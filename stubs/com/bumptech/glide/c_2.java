// Stand-in for Glide's Glide class under its R8 name: c = with(context).
package com.bumptech.glide;

import android.content.Context;

public class c_2 {
    public static RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
