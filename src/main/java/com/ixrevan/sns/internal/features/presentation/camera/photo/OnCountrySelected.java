/*
 * Selection event carrying the picked country, or null when it carries none. Equality and hashing
 * follow the country item.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OnCountrySelected extends SelectionEvent {

    @Nullable
    public final CountryItem country;

    /**
     * A null country is allowed, so handlers must check for it before reading fields such as the
     * code.
     */
    public OnCountrySelected(@Nullable CountryItem countryItem) {
        this.country = countryItem;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCountrySelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.country, ((OnCountrySelected) obj).country);
    }

    public int hashCode() {
        CountryItem countryItem = this.country;
        if (countryItem == null) {
            // A null country hashes to 0, which agrees with two null-country events being equal.
            return 0;
        }
        return countryItem.hashCode();
    }

    @NotNull
    public String toString() {
        return "OnCountrySelected(country=" + this.country + ")";
    }
}
