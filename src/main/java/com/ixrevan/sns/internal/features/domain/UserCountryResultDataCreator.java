package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads UserCountryResultData as written: infoCountry, fixedInfoCountry, geoIpCountry. */
public final class UserCountryResultDataCreator implements Parcelable.Creator<UserCountryResultData> {
    @Override
    public UserCountryResultData createFromParcel(Parcel parcel) {
        String infoCountry = parcel.readString();
        String fixedInfoCountry = parcel.readString();
        return new UserCountryResultData(infoCountry, fixedInfoCountry, parcel.readString());
    }

    @Override
    public UserCountryResultData[] newArray(int size) {
        return new UserCountryResultData[size];
    }
}
