package com.ixrevan.sns.internal.features.domain.navigation.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The backend's state of one step: "init" until the applicant completes it, then "completed".
 */
public final class StepData {

    public final String status;

    public StepData(String str) {
        this.status = str;
    }

    public final boolean isCompleted() {
        return "completed".equals(this.status);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepData)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, ((StepData) obj).status);
    }

    public int hashCode() {
        String str = this.status;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "StepData(status=" + this.status + ")";
    }
}
