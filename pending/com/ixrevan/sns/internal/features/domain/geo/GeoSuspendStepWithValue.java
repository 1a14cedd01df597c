/*
 * Saves the state of a suspended GeoStepOwner.executeWith call. invokeSuspend records the resumed
 * value in result and calls executeWith again with this object as its continuation.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link GeoStepOwner#executeWith}. */
public final class GeoSuspendStepWithValue extends ContinuationImplBase {
    public Object first;
    public Object result;
    public Object second;
    public final GeoStepOwner owner;
    public int label;

    public GeoSuspendStepWithValue(GeoStepOwner geoStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = geoStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption, while label's low bits still select the
        // step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWith(null, null, this);
    }
}
