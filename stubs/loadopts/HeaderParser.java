// Stand-in for Glide's ImageHeaderParser, renamed: matches = whether the stream's header is of its kind.
package loadopts;

import com.bumptech.glide.load.engine.bitmap_recycle.f_2;

import java.io.IOException;
import java.io.InputStream;

public interface HeaderParser {
    boolean matches(InputStream stream, f_2 arrayPool) throws IOException;
}
