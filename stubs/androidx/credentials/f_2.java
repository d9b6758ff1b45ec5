// Stand-in for an R8-merged static bag in androidx.credentials: m = WorkManager's generationalId(spec);
// w and s = Glide's ImageHeaderParserUtils getType and getOrientation, read with BitmapFactory and ExifInterface.
package androidx.credentials;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import androidx.work.impl.model.j_2;
import androidx.work.impl.model.q_2;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static j_2 m(q_2 spec) {
        return new j_2(spec.a, 0);
    }

    public static ImageHeaderParser.ImageType w(List<?> parsers, InputStream is, Object arrayPool) {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, o);
        String mime = o.outMimeType == null ? "" : o.outMimeType;
        switch (mime) {
            case "image/gif": return ImageHeaderParser.ImageType.GIF;
            case "image/jpeg": return ImageHeaderParser.ImageType.JPEG;
            case "image/png": return ImageHeaderParser.ImageType.PNG;
            case "image/webp": return ImageHeaderParser.ImageType.WEBP;
            default: return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static int s(List<?> parsers, InputStream is, Object arrayPool) {
        if (is == null) return -1;
        try {
            int o = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            return o == 0 ? -1 : o;
        } catch (IOException e) {
            return -1;
        }
    }
}
