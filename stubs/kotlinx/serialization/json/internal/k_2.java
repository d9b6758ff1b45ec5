// Stand-in for kotlinx.serialization's JSON stream reader under an R8 name: c = its char buffer.
package kotlinx.serialization.json.internal;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public final class k_2 {
    public final InputStreamReader reader;
    public final CharBuffer c;

    public k_2(InputStream stream, Charset charset) {
        reader = new InputStreamReader(stream, charset);
        c = CharBuffer.wrap(new char[16384]);
    }
}
