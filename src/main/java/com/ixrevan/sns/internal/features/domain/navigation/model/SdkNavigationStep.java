/*
 * Pairs a step type with its step data. When the step type is also a NavigationItem, it is kept
 * typed as such in applicantStep so callers need no cast.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import kotlin.jvm.internal.Intrinsics;

public final class SdkNavigationStep {

    public final StepType stepType;

    public final StepData data;

    public final NavigationItem applicantStep;

    public SdkNavigationStep(StepType stepType, StepData stepData) {
        this.stepType = stepType;
        this.data = stepData;
        // Derived in the constructor and left out of equals and hashCode, since stepType fully
        // determines it. For any other step type it is null.
        this.applicantStep = stepType instanceof NavigationItem ? (NavigationItem) stepType : null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkNavigationStep)) {
            return false;
        }
        SdkNavigationStep sdkNavigationStep = (SdkNavigationStep) obj;
        return Intrinsics.areEqual(this.stepType, sdkNavigationStep.stepType) && Intrinsics.areEqual(this.data, sdkNavigationStep.data);
    }

    public int hashCode() {
        return this.data.hashCode() + (this.stepType.hashCode() * 31);
    }

    public String toString() {
        return "SdkNavigationStep(stepType=" + this.stepType + ", data=" + this.data + ")";
    }
}
