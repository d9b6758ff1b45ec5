// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

import java.io.OutputStream;

public final class ip3 {
    public OutputStream a;
}
