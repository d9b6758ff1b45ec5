// Stand-in for androidx.media3 (Mp4TimestampData): plain, only the members the app's merged classes use.
package androidx.media3.container;

import android.os.Parcel;

public final class Mp4TimestampData {
    public Mp4TimestampData(Parcel in) {
    }
}
