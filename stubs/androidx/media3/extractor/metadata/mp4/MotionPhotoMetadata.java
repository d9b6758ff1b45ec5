// Stand-in for androidx.media3 (MotionPhotoMetadata): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.mp4;

import android.os.Parcel;

public final class MotionPhotoMetadata {
    public MotionPhotoMetadata(Parcel in) {
    }
}
