/*
 * Resumes a suspended GeoSimpleStepOwner.execute call, whose only parameter is the continuation.
 * invokeSuspend saves the resumed value in input, calls execute again and wraps a finished result.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import unnamed.ContinuationImplBase;
import unnamed.ResultWrapper;
import unnamed.SuspendState;

/** Continuation state for {@link GeoSimpleStepOwner#execute}; wraps a finished value. */
public final class GeoWrappedSuspendStepSimple extends ContinuationImplBase {
    public Object input;
    public final GeoSimpleStepOwner owner;
    public int label;

    public GeoWrappedSuspendStepSimple(GeoSimpleStepOwner geoSimpleStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = geoSimpleStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object a = this.owner.execute(this);
        // The suspension marker is returned unwrapped, so the caller keeps waiting instead of
        // treating it as a result.
        return a == SuspendState.COROUTINE_SUSPENDED ? a : new ResultWrapper(a);
    }
}
