package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.remote.PhoneMask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads CountryResultData as written: the four maps (each its size, then its pairs; a phone mask
 * as its code and masks), currentCountryKey, then the three user country strings.
 */
public final class CountryResultDataCreator implements Parcelable.Creator<CountryResultData> {
    @Override
    public CountryResultData createFromParcel(Parcel parcel) {
        Map<String, String> countries = readStrings(parcel);
        Map<String, PhoneMask> phoneMasks = new LinkedHashMap<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            String key = parcel.readString();
            String code = parcel.readString();
            List<String> masks = new ArrayList<>();
            parcel.readStringList(masks);
            phoneMasks.put(key, new PhoneMask(code, masks));
        }
        Map<String, String> countriesMap = readStrings(parcel);
        Map<String, String> includedCountries = readStrings(parcel);
        String currentCountryKey = parcel.readString();
        UserCountryResultData userCountryData = UserCountryResultData.CREATOR.createFromParcel(parcel);
        return new CountryResultData(countries, phoneMasks, countriesMap, includedCountries, currentCountryKey, userCountryData);
    }

    private static Map<String, String> readStrings(Parcel parcel) {
        Map<String, String> map = new LinkedHashMap<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    @Override
    public CountryResultData[] newArray(int size) {
        return new CountryResultData[size];
    }
}
