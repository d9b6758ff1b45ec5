// Stand-in for androidx.media3 (UrlLinkFrame): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.id3;

import android.os.Parcel;

public final class UrlLinkFrame {
    public UrlLinkFrame(Parcel in) {
    }
}
