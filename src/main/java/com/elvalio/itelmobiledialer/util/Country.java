package com.elvalio.itelmobiledialer.util;

import android.os.Parcel;
import android.os.Parcelable;

// A country of the country tables (CountryData).
public class Country implements Parcelable {
    public String name;
    public String isoCode;
    public String dialCode;
    public int flagResId;

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            Country c = new Country();
            c.name = in.readString();
            c.isoCode = in.readString();
            c.dialCode = in.readString();
            c.flagResId = in.readInt();
            return c;
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(isoCode);
        out.writeString(dialCode);
        out.writeInt(flagResId);
    }
}
