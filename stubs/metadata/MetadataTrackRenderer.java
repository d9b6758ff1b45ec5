// Stand-in for media3's MetadataRenderer (R8-renamed as metadata.MetadataTrackRenderer): plain.
package metadata;

import android.os.Looper;

public final class MetadataTrackRenderer extends androidx.media3.exoplayer.e_2 {
    public MetadataTrackRenderer(Object output, Looper looper) {
    }
}
