// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

// Reads the SafeParcelable layout: a header int holds the field id (low 16 bits) and size (high 16, 0xFFFF: size follows).
public final class SafeParcelReader {
    private SafeParcelReader() {}

    private static int size(int header, Parcel p) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : p.readInt();
    }

    // validateObjectHeader: the end position of the object
    public static int y(Parcel p) {
        int header = p.readInt();
        int size = size(header, p);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != 0x4F45) throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > p.dataSize()) throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    // skipUnknownField
    public static void x(int header, Parcel p) {
        p.setDataPosition(p.dataPosition() + size(header, p));
    }

    // createString
    public static String g(int header, Parcel p) {
        int size = size(header, p);
        int pos = p.dataPosition();
        if (size == 0) return null;
        String s = p.readString();
        p.setDataPosition(pos + size);
        return s;
    }

    // ensureAtEnd
    public static void l(int end, Parcel p) {
        if (p.dataPosition() != end) throw new IllegalStateException("Overread allowed size end=" + end);
    }
}
