/*
 * Aggregates one navigation snapshot: the allowed-move flags, the current step, a version string,
 * optional SDK parameters and an optional applicant review. It is an immutable value whose
 * equality and hash cascade into each component's own equals and hashCode. Two snapshots therefore
 * compare equal only when every nested value does.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServerNavigationState {

    public final SdkNavigation navigation;

    public final SdkNavigationStep step;

    public final String version;

    public final SdkParams params;

    public final ApplicantReview applicantReview;

    public ServerNavigationState(SdkNavigation sdkNavigation, SdkNavigationStep sdkNavigationStep, String str, SdkParams sdkParams, ApplicantReview applicantReview) {
        this.navigation = sdkNavigation;
        this.step = sdkNavigationStep;
        this.version = str;
        this.params = sdkParams;
        this.applicantReview = applicantReview;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerNavigationState)) {
            return false;
        }
        ServerNavigationState serverNavigationState = (ServerNavigationState) obj;
        return Intrinsics.areEqual(this.navigation, serverNavigationState.navigation) && Intrinsics.areEqual(this.step, serverNavigationState.step) && Intrinsics.areEqual(this.version, serverNavigationState.version) && Intrinsics.areEqual(this.params, serverNavigationState.params) && Intrinsics.areEqual(this.applicantReview, serverNavigationState.applicantReview);
    }

    public int hashCode() {
        // navigation and step are dereferenced without checks and must be non-null. version,
        // params and applicantReview may be null, and each then adds 0.
        int hash = this.navigation.hashCode() * 31;
        // Follows the field order of equals with a 31 multiplier between fields, so swapping the
        // values of two fields generally changes the hash.
        int hash2 = (this.step.hashCode() + hash) * 31;
        String str = this.version;
        int hash3 = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        SdkParams sdkParams = this.params;
        int hash4 = (hash3 + (sdkParams == null ? 0 : sdkParams.hashCode())) * 31;
        ApplicantReview applicantReview = this.applicantReview;
        return hash4 + (applicantReview != null ? applicantReview.hashCode() : 0);
    }

    public String toString() {
        return "ServerNavigationState(navigation=" + this.navigation + ", step=" + this.step + ", version=" + this.version + ", params=" + this.params + ", applicantReview=" + this.applicantReview + ")";
    }
}
