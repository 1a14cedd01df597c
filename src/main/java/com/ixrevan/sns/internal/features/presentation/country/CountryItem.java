/*
 * Holds a country as a code and display-name pair that can be written to a Parcel and compared by
 * value. writeToParcel writes code and then name. Equality and hashing both use the two fields, so
 * two items match only when their code and name both match.
 */
package com.ixrevan.sns.internal.features.presentation.country;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CountryItem implements Parcelable {
    public static final android.os.Parcelable.Creator<CountryItem> CREATOR = new CountryItemCreator();
    public final String code;
    public final String name;

    public CountryItem(String str, String str2) {
        this.code = str;
        this.name = str2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryItem)) {
            return false;
        }
        CountryItem countryItem = (CountryItem) obj;
        if (!Intrinsics.areEqual(this.code, countryItem.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, countryItem.name);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the code's hash plus the name's hash, calling hashCode on both fields
        // directly, so both must be non-null here even though equals accepts nulls.
        return this.name.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CountryItem(code=" + this.code + ", name=" + this.name + ")";
    }
}
