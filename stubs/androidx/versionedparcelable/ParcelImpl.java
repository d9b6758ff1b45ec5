// Stand-in for androidx.versionedparcelable (ParcelImpl): plain, the app's code only creates it from a Parcel.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    public ParcelImpl(Parcel in) {
    }
}
