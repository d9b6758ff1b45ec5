// Stand-in for media3's AudioCapabilities.getCapabilities under its R8 name (a2.f_2.b): plain default.
package a2;

import android.content.Context;
import android.content.Intent;

import app.dispatch.AudioCapabilities;
import app.dispatch.AudioDeviceHolder;

public final class f_2 {
    public static AudioCapabilities b(Context context, Intent intent, androidx.media3.common.e_2 attributes, AudioDeviceHolder device) {
        return AudioCapabilities.DEFAULT;
    }
}
