// Stand-in for media3's AudioCapabilities (R8-renamed into app.dispatch): plain, one default value.
package app.dispatch;

import android.content.Context;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT = new AudioCapabilities();

    public static AudioCapabilities create(Context context, androidx.media3.common.e_2 attributes, AudioDeviceHolder device) {
        return DEFAULT;
    }
}
