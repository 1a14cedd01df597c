/*
 * Pairs an optional banner with a flag for whether the global progress indicator is visible.
 * Equality, hashing and the text form cover both fields, so two states with the same banner and
 * the same flag compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.status.model;

import com.ixrevan.sns.internal.features.presentation.status.SumsubIdBanner;

import kotlin.jvm.internal.Intrinsics;

public final class SumsubIdBannerState {
    public final SumsubIdBanner banner;
    public final boolean isGlobalProgressVisible;

    public SumsubIdBannerState(SumsubIdBanner u, boolean z) {
        this.banner = u;
        this.isGlobalProgressVisible = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SumsubIdBannerState)) {
            return false;
        }
        SumsubIdBannerState sumsubIdBannerState = (SumsubIdBannerState) obj;
        return Intrinsics.areEqual(this.banner, sumsubIdBannerState.banner) && this.isGlobalProgressVisible == sumsubIdBannerState.isGlobalProgressVisible;
    }

    public final int hashCode() {
        SumsubIdBanner u = this.banner;
        // A null banner hashes as 0; for example a null banner with the flag true gives 0 times 31
        // plus Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(this.isGlobalProgressVisible) + ((u == null ? 0 : u.hashCode()) * 31);
    }

    public final String toString() {
        return "SNSApplicantStatusSumsubIdBannerState(banner=" + this.banner + ", isGlobalProgressVisible=" + this.isGlobalProgressVisible + ")";
    }
}
