// Stand-in for androidx.media3 (MdtaMetadataEntry): plain, only the members the app's merged classes use.
package androidx.media3.container;

import android.os.Parcel;

public final class MdtaMetadataEntry {
    public MdtaMetadataEntry(Parcel in) {
    }
}
