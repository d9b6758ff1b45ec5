// Stand-in for androidx.media3 (VorbisComment): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.vorbis;

import android.os.Parcel;

public final class VorbisComment {
    public VorbisComment(Parcel in) {
    }
}
