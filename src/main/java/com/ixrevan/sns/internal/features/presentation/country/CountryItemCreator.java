package com.ixrevan.sns.internal.features.presentation.country;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a CountryItem back in the order writeToParcel wrote it: code, then name. */
public final class CountryItemCreator implements Parcelable.Creator<CountryItem> {
    @Override
    public CountryItem createFromParcel(Parcel parcel) {
        return new CountryItem(parcel.readString(), parcel.readString());
    }

    @Override
    public CountryItem[] newArray(int size) {
        return new CountryItem[size];
    }
}
