// Stand-in for media3's RenderersFactory (R8-renamed as components.ComponentFactory).
package components;

import android.os.Handler;

import androidx.media3.exoplayer.a0_2;
import androidx.media3.exoplayer.e_2;

public interface ComponentFactory {
    e_2[] createRenderers(Handler handler, a0_2 videoListener, a0_2 audioListener, a0_2 textOutput, a0_2 metadataOutput);
}
