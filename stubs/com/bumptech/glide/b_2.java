// Stand-in for a Glide-named R8 class made from the Glide instance and a kind; a = take an intent.
package com.bumptech.glide;

import android.content.Intent;

public class b_2 {
    public final c_2 glide;
    public final int kind;
    public Intent last;

    public b_2(c_2 glide, int kind) {
        this.glide = glide;
        this.kind = kind;
    }

    public void a(Intent intent) {
        last = intent;
    }
}
