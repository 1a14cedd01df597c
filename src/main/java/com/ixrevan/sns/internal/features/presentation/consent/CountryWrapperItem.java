/*
 * Pairs an integer id with a country item so that list entries can be told apart. Two wrappers
 * match only when both the id and the country are equal.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import kotlin.jvm.internal.Intrinsics;

public final class CountryWrapperItem {
    public final int id;
    public final CountryItem country;

    public CountryWrapperItem(int id, CountryItem country) {
        this.id = id;
        this.country = country;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryWrapperItem)) {
            return false;
        }
        CountryWrapperItem countryWrapperItem = (CountryWrapperItem) obj;
        return this.id == countryWrapperItem.id && Intrinsics.areEqual(this.country, countryWrapperItem.country);
    }

    @Override
    public int hashCode() {
        // The id is weighted by 31 and the country's hash is added. Id 2 with a country hashing to
        // 10 gives 62 + 10 = 72, and a null country throws.
        return this.country.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public String toString() {
        return "CountryWrapperItem(id=" + this.id + ", country=" + this.country + ')';
    }
}
