// Stand-in for an R8-renamed media3 MediaCodecList compat interface (media.CallbackHook).
package media;

import android.media.MediaCodecInfo;

public interface CallbackHook {
    int codecCount();

    MediaCodecInfo codecInfoAt(int index);

    boolean isSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsFeature(String name, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isEnabled();

    void h();
}
