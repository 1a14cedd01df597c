/*
 * Resumes a suspended MrtdErrorOwner.handleError call and has slots for an MRTDError and a string
 * error. invokeSuspend saves the resumed value in result and calls handleError again with this
 * object, passing its return value through unchanged.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import com.ixrevan.sns.internal.features.data.model.common.MRTDError;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link MrtdErrorOwner#handleError}. */
public final class MrtdErrorStep extends ContinuationImplBase {
    public Object input;
    public MRTDError mrtdError;
    public final MrtdErrorOwner owner;
    public Object result;
    public String stringError;
    public int label;

    public MrtdErrorStep(MrtdErrorOwner mrtdErrorOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdErrorOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleError(null, null, this);
    }
}
