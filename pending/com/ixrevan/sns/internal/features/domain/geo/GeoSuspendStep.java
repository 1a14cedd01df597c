/*
 * Saves the state of a suspended GeoStepOwner.execute call and resumes it. invokeSuspend stores
 * the incoming value in result, then calls execute again with this object.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link GeoStepOwner#execute}. */
public final class GeoSuspendStep extends ContinuationImplBase {
    public Object input;
    public final GeoStepOwner owner;
    public Object result;
    public int label;

    public GeoSuspendStep(GeoStepOwner geoStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = geoStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next execute call as a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
