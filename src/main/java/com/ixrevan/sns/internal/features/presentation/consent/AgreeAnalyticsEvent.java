/*
 * A UI event carrying a country and a title key for agreement analytics, compared field by field
 * and printed as a data-style string.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeAnalyticsEvent implements UiEvent {
    public final String country;
    public final String titleKey;

    public AgreeAnalyticsEvent(String country, String titleKey) {
        this.country = country;
        this.titleKey = titleKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreeAnalyticsEvent)) {
            return false;
        }
        AgreeAnalyticsEvent agreeAnalyticsEvent = (AgreeAnalyticsEvent) obj;
        return Intrinsics.areEqual(this.country, agreeAnalyticsEvent.country) && Intrinsics.areEqual(this.titleKey, agreeAnalyticsEvent.titleKey);
    }

    @Override
    public int hashCode() {
        // Both strings feed the hash without null checks, so neither may be null. The country's
        // hash is weighted by 31 and the title key's is added; hashes 2 and 5 give 2*31 + 5 = 67.
        return this.titleKey.hashCode() + (this.country.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AgreeAnalyticsEvent(country=" + this.country + ", titleKey=" + this.titleKey + ")";
    }
}
