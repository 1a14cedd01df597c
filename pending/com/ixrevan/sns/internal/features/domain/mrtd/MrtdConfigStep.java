/*
 * Resumes a suspended MrtdStepOwner.processConfig call and has typed slots for a RemoteDocument
 * and a BasicMrtdDocument. invokeSuspend records the resumed value in result and calls
 * processConfig again with this object. It returns whatever processConfig returns, including the
 * suspension marker.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link MrtdStepOwner#processConfig}. */
public final class MrtdConfigStep extends ContinuationImplBase {
    public RemoteDocument config;
    public final MrtdStepOwner owner;
    public Object result;
    public BasicMrtdDocument settings;
    public int label;

    public MrtdConfigStep(MrtdStepOwner mrtdStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processConfig(null, null, false, this);
    }
}
