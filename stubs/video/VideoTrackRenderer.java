// Stand-in for media3's MediaCodecVideoRenderer (R8-renamed as video.VideoTrackRenderer): plain.
package video;

import android.content.Context;
import android.os.Handler;

public final class VideoTrackRenderer extends androidx.media3.exoplayer.e_2 {
    public VideoTrackRenderer(Context context, Object selector, Handler handler, Object listener) {
    }
}
