// Stand-in for Glide's GifDrawableBytesTranscoder, renamed: a GIF drawable's first frame as PNG bytes.
package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.a0_2;

import java.io.ByteArrayOutputStream;

import gif.GifFrameDrawable;
import loadopts.DecodeOptions;

public class GifTranscoder implements Transcoder {
    @Override
    public a0_2 transcode(a0_2 resource, DecodeOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((GifFrameDrawable) resource.get()).getFirstFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}
