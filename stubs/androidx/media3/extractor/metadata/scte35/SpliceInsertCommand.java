// Stand-in for androidx.media3 (SpliceInsertCommand): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;

public final class SpliceInsertCommand {
    public SpliceInsertCommand(Parcel in) {
    }
}
