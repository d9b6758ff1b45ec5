// Stand-in for an R8-renamed file-channel opener interface (app.support.Callback).
package app.support;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface Callback {
    FileChannel a() throws IOException;
}
