/*
 * Resumes a suspended MrtdOneArgOwner.execute call. invokeSuspend saves the resumed value in input
 * and calls execute again with this object, returning its result unwrapped, suspension marker
 * included.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link MrtdOneArgOwner#execute}. */
public final class MrtdSuspendStepOneArg extends ContinuationImplBase {
    public Object input;
    public final MrtdOneArgOwner owner;
    public int label;

    public MrtdSuspendStepOneArg(MrtdOneArgOwner mrtdOneArgOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdOneArgOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
