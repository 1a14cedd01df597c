/*
 * A step type that keeps the raw step type string it was built from. NavigationMapper recognises
 * it by class and maps it to the unknown document type.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownStep implements StepType {

    public final String stepType;

    public UnknownStep(String str) {
        this.stepType = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownStep)) {
            return false;
        }
        return Intrinsics.areEqual(this.stepType, ((UnknownStep) obj).stepType);
    }

    public int hashCode() {
        return this.stepType.hashCode();
    }

    public String toString() {
        return "Unknown(stepType=" + this.stepType + ")";
    }
}
