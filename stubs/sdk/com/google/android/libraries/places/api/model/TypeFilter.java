// Stands in for the Google Places TypeFilter (a Parcelable enum).
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum TypeFilter implements Parcelable {
    /**
     * Only ESTABLISHMENT exists; the Places SDK also has ADDRESS, CITIES, GEOCODE and REGIONS.
     */
    ESTABLISHMENT;

    public static final Creator<TypeFilter> CREATOR = new Creator<TypeFilter>() {
        @Override
        public TypeFilter createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public TypeFilter[] newArray(int size) {
            return new TypeFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
