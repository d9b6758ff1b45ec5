// Stand-in for androidx.media3 (SpliceScheduleCommand): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;

public final class SpliceScheduleCommand {
    public SpliceScheduleCommand(Parcel in) {
    }
}
