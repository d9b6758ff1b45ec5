// Stand-in for Glide: with(activity) gives the request manager.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {
    public static RequestManager with(Activity activity) {
        return c_2.c(activity);
    }
}
