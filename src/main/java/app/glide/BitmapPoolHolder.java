/*
 * Holds a single k_2 instance, created with the argument 29 when the class first loads, and shared
 * through a static field.
 */
package app.glide;

import com.bumptech.glide.load.resource.bitmap.k_2;

public abstract class BitmapPoolHolder {
  public static final k_2 bitmapPool = new k_2(29);
}
