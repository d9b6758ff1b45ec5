// Stand-in for androidx.media3 (Mp4LocationData): plain, only the members the app's merged classes use.
package androidx.media3.container;

import android.os.Parcel;

public final class Mp4LocationData {
    public Mp4LocationData(Parcel in) {
    }
}
