// Stand-in for media3's TextRenderer (R8-renamed as text.TextTrackRenderer): plain.
package text;

import android.os.Looper;

public final class TextTrackRenderer extends androidx.media3.exoplayer.e_2 {
    public TextTrackRenderer(Object output, Looper looper) {
    }
}
