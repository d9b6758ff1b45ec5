// Stand-in for androidx.media3 (PrivateCommand): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;

public final class PrivateCommand {
    public PrivateCommand(Parcel in) {
    }
}
