/*
 * Immutable value holding the settings of one liveness session: a session key, whether calibration
 * is on, and how many fragments are required. Equality, hashing and the text form all cover
 * exactly these three fields.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.jvm.internal.Intrinsics;


public final class SessionParams {

    public final String sessionKey;

    public final boolean calibrationEnabled;

    public final int requiredFragments;

    /**
     * The count comes first in the argument list, unlike the field order, so callers must pass
     * (requiredFragments, sessionKey, calibrationEnabled).
     */
    public SessionParams(int requiredFragments, String sessionKey, boolean calibrationEnabled) {
        this.sessionKey = sessionKey;
        this.calibrationEnabled = calibrationEnabled;
        this.requiredFragments = requiredFragments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionParams)) {
            return false;
        }
        SessionParams sessionParams = (SessionParams) obj;
        // The key goes through a null-aware helper; the flag and count are plain primitive
        // comparisons.
        if (!Intrinsics.areEqual(this.sessionKey, sessionParams.sessionKey)) {
            return false;
        }
        if (this.calibrationEnabled != sessionParams.calibrationEnabled) {
            return false;
        }
        return this.requiredFragments == sessionParams.requiredFragments;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, so instances that are equal under equals give the same hash.
        return Integer.hashCode(this.requiredFragments) + (this.sessionKey.hashCode() * 31 + Boolean.hashCode(this.calibrationEnabled)) * 31;
    }

    @Override
    public final String toString() {
        String sessionKey = this.sessionKey;
        boolean calibrationEnabled = this.calibrationEnabled;
        int requiredFragments = this.requiredFragments;
        StringBuilder sb = new StringBuilder();
        sb.append("SessionParams(sessionKey=");
        sb.append(sessionKey);
        sb.append(", calibrationEnabled=");
        sb.append(calibrationEnabled);
        sb.append(", requiredFragments=");
        return sb.append(requiredFragments).append(")").toString();
    }
}
