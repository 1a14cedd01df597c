/*
 * Continuation for LivenessSessionHandler.process; the ImageGatheringListener being processed is
 * kept in request across a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class ProcessContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public ImageGatheringListener request;
    public Object result;
    public int label;

    public ProcessContinuation(LivenessSessionHandler sessionHandler, ContinuationImplBase completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume the listener argument is null; the flagged label makes process continue from
        // this object's saved state.
        this.label |= Integer.MIN_VALUE;
        return this.sessionHandler.process((ImageGatheringListener) null, this);
    }
}
