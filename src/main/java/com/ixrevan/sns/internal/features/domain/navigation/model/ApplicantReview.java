/*
 * Wraps an optional review level name as a value object whose equality, hash and text form depend
 * only on that name.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicantReview {

    public final String levelName;

    public ApplicantReview(String str) {
        this.levelName = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicantReview)) {
            return false;
        }
        return Intrinsics.areEqual(this.levelName, ((ApplicantReview) obj).levelName);
    }

    public int hashCode() {
        String str = this.levelName;
        // A null level name hashes to 0, which matches equals, where two null names compare equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "ApplicantReview(levelName=" + this.levelName + ")";
    }
}
