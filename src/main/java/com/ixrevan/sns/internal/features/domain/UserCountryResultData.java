/*
 * Parcelable trio of country strings held for a user, called info, fixed info and geo-IP. Any of
 * the three may be null. equals compares all three null-safely, hashCode treats null as 0, and
 * writeToParcel writes the three strings in declaration order.
 */
package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserCountryResultData implements Parcelable {
    /**
     * The creator must read the three strings in the order infoCountry, fixedInfoCountry,
     * geoIpCountry. CountryResultData also writes them inline in that order.
     */
    public static final android.os.Parcelable.Creator<UserCountryResultData> CREATOR = new UserCountryResultDataCreator();
    public final String infoCountry;
    public final String fixedInfoCountry;
    public final String geoIpCountry;

    public UserCountryResultData(String infoCountry, String fixedInfoCountry, String geoIpCountry) {
        this.infoCountry = infoCountry;
        this.fixedInfoCountry = fixedInfoCountry;
        this.geoIpCountry = geoIpCountry;
    }

    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCountryResultData)) {
            return false;
        }
        UserCountryResultData userCountryResultData = (UserCountryResultData) obj;
        if (!Intrinsics.areEqual(this.infoCountry, userCountryResultData.infoCountry) || !Intrinsics.areEqual(this.fixedInfoCountry, userCountryResultData.fixedInfoCountry) || !Intrinsics.areEqual(this.geoIpCountry, userCountryResultData.geoIpCountry)) {
            return false;
        }
        return true;
    }

    /**
     * With field hashes a, b and c, the result is (a*31+b)*31+c, and a null field counts as 0. For
     * example, all three null gives 0, and only geoIpCountry set gives just its hash.
     */
    public final int hashCode() {
        String infoCountry = this.infoCountry;
        int geoIpHash = 0;
        int hashCode = (infoCountry == null ? 0 : infoCountry.hashCode()) * 31;
        String fixedInfoCountry = this.fixedInfoCountry;
        int hashCode2 = (hashCode + (fixedInfoCountry == null ? 0 : fixedInfoCountry.hashCode())) * 31;
        String geoIpCountry = this.geoIpCountry;
        if (geoIpCountry != null) {
            geoIpHash = geoIpCountry.hashCode();
        }
        return hashCode2 + geoIpHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UserCountryResultData(infoCountry=").append(this.infoCountry).append(", fixedInfoCountry=").append(this.fixedInfoCountry).append(", geoIpCountry=");
        return builder.append(this.geoIpCountry).append(")").toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, so null fields are written as-is and read back as null
        // by a reader using readString.
        parcel.writeString(this.infoCountry);
        parcel.writeString(this.fixedInfoCountry);
        parcel.writeString(this.geoIpCountry);
    }
}
