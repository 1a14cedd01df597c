/*
 * Parcelable snapshot of country data: four maps, an optional current country key and the user's
 * country data. equals and hashCode cover all six fields. writeToParcel flattens each map as a
 * size followed by its entries, then writes the key and the three strings of userCountryData.
 * Reading back through CREATOR must consume values in exactly that order.
 */
package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.remote.PhoneMask;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CountryResultData implements Parcelable {
    /**
     * The creator has to read fields in the same order and shapes that writeToParcel writes them,
     * or every later value shifts.
     */
    public static final android.os.Parcelable.Creator<CountryResultData> CREATOR = new CountryResultDataCreator();
    public final Map countries;
    /**
     * Values are PhoneMask objects. writeToParcel dereferences each one, so a null value throws
     * there.
     */
    public final Map phoneMasks;
    public final Map countriesMap;
    public final Map includedCountries;
    /**
     * Nullable: hashCode maps null to 0 and Parcel.writeString accepts null.
     */
    public final String currentCountryKey;
    /**
     * Must be non-null, because both hashCode and writeToParcel dereference it.
     */
    public final UserCountryResultData userCountryData;

    public CountryResultData(Map countries, Map phoneMasks, Map countriesMap, Map includedCountries, String currentCountryKey, UserCountryResultData userCountryData) {
        this.countries = countries;
        this.phoneMasks = phoneMasks;
        this.countriesMap = countriesMap;
        this.includedCountries = includedCountries;
        this.currentCountryKey = currentCountryKey;
        this.userCountryData = userCountryData;
    }

    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryResultData)) {
            return false;
        }
        CountryResultData countryResultData = (CountryResultData) obj;
        if (!Intrinsics.areEqual(this.countries, countryResultData.countries) || !Intrinsics.areEqual(this.phoneMasks, countryResultData.phoneMasks) || !Intrinsics.areEqual(this.countriesMap, countryResultData.countriesMap) || !Intrinsics.areEqual(this.includedCountries, countryResultData.includedCountries) || !Intrinsics.areEqual(this.currentCountryKey, countryResultData.currentCountryKey) || !Intrinsics.areEqual(this.userCountryData, countryResultData.userCountryData)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain over countries, phoneMasks, countriesMap, includedCountries,
     * key and userCountryData. For example, with hashes c, p, m, i, k, u the result is
     * ((((c*31+p)*31+m)*31+i)*31+k)*31+u, wrapping on int overflow. A null key contributes 0.
     */
    public final int hashCode() {
        int hashCode = this.countries.hashCode() * 31;
        int hashCode2 = this.phoneMasks.hashCode();
        int hashCode3 = (this.countriesMap.hashCode() + ((hashCode2 + hashCode) * 31)) * 31;
        String currentCountryKey = this.currentCountryKey;
        int hashCode4 = (this.includedCountries.hashCode() + hashCode3) * 31;
        return this.userCountryData.hashCode() + ((hashCode4 + (currentCountryKey == null ? 0 : currentCountryKey.hashCode())) * 31);
    }

    public final String toString() {
        return "CountryResultData(countries=" + this.countries + ", phoneMasks=" + this.phoneMasks + ", countriesMap=" + this.countriesMap + ", includedCountries="
                + this.includedCountries + ", currentCountryKey=" + this.currentCountryKey + ", userCountryData=" + this.userCountryData + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Each map is written as an int count followed by its entries, so a reader knows how many
        // to read. For example, two countries give the int 2, then key, value, key, value.
        Map map = this.countries;
        parcel.writeInt(map.size());
        // Keys and values are cast to String. A non-String entry in countries, countriesMap or
        // includedCountries throws ClassCastException here.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
        Map map2 = this.phoneMasks;
        parcel.writeInt(map2.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            parcel.writeString((String) entry2.getKey());
            // A mask is written as its code string followed by its string list, two values per
            // entry after the key.
            PhoneMask mask = (PhoneMask) entry2.getValue();
            parcel.writeString(mask.code);
            parcel.writeStringList(mask.masks);
        }
        Map map3 = this.countriesMap;
        parcel.writeInt(map3.size());
        for (Map.Entry entry3 : (Set<Map.Entry>) map3.entrySet()) {
            parcel.writeString((String) entry3.getKey());
            parcel.writeString((String) entry3.getValue());
        }
        Map map4 = this.includedCountries;
        parcel.writeInt(map4.size());
        for (Map.Entry entry4 : (Set<Map.Entry>) map4.entrySet()) {
            parcel.writeString((String) entry4.getKey());
            parcel.writeString((String) entry4.getValue());
        }
        // userCountryData is written inline as three strings rather than through its own
        // writeToParcel. It uses the same order that UserCountryResultData writes, so the two
        // layouts agree.
        parcel.writeString(this.currentCountryKey);
        parcel.writeString(this.userCountryData.infoCountry);
        parcel.writeString(this.userCountryData.fixedInfoCountry);
        parcel.writeString(this.userCountryData.geoIpCountry);
    }
}
