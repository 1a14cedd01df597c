/*
 * ResultWrapper for a finished liveness session, holding its LivenessSessionResult; equality, hash
 * and text form all defer to that result.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.data.network.prooface.LivenessSessionResult;

import unnamed.ObjectUtils;

public final class CompletedWrapper implements ResultWrapper {
    public final LivenessSessionResult result;

    public CompletedWrapper(LivenessSessionResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWrapper)) {
            return false;
        }
        CompletedWrapper completedWrapper = (CompletedWrapper) obj;
        // Two wrappers are equal exactly when their results are equal, null included.
        if (!ObjectUtils.areEqual(this.result, completedWrapper.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result must not be null here, since its hashCode is called directly.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        LivenessSessionResult result = this.result;
        StringBuilder sb = new StringBuilder();
        sb.append("Completed(result=");
        sb.append(result);
        sb.append(")");
        return sb.toString();
    }
}
