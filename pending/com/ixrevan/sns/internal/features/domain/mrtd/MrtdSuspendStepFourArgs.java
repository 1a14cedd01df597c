/*
 * Resumes a suspended MrtdFourArgOwner.execute call. invokeSuspend stores the resumed value in
 * input and calls execute again with null for all four ordinary parameters plus this object. A
 * finished value is wrapped in a ResultWrapper.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import unnamed.ContinuationImplBase;
import unnamed.ResultWrapper;
import unnamed.SuspendState;

/** Continuation state for {@link MrtdFourArgOwner#execute}; wraps a finished value. */
public final class MrtdSuspendStepFourArgs extends ContinuationImplBase {
    public Object input;
    public final MrtdFourArgOwner owner;
    public int label;

    public MrtdSuspendStepFourArgs(MrtdFourArgOwner mrtdFourArgOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdFourArgOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        Object a = this.owner.execute(null, null, null, null, this);
        // The suspension marker is returned as is, so the caller keeps waiting.
        return a == SuspendState.COROUTINE_SUSPENDED ? a : new ResultWrapper(a);
    }
}
