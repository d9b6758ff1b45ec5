// Stand-in for androidx.media3 (DownloadRequest): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer.offline;

import android.os.Parcel;

public final class DownloadRequest {
    public DownloadRequest(Parcel in) {
    }
}
