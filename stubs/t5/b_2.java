// Stand-in for Glide's GifDrawable under its R8 name: draws the GIF's first frame.
package t5;

import android.graphics.Bitmap;

import gif.GifFrameDrawable;

public class b_2 extends GifFrameDrawable {
    public b_2(Bitmap firstFrame) {
        super(firstFrame);
    }
}
