package com.elvalio.itelmobiledialer.util;

import android.graphics.drawable.Drawable;

// Receives a drawable loaded by DrawableTarget.
public class ImageHolder {
    public Drawable drawable;
}
