// Stand-in for media3's AudioDeviceInfoApi23 (R8-renamed into app.dispatch): wraps the routed device.
package app.dispatch;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {
    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceHolder(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
