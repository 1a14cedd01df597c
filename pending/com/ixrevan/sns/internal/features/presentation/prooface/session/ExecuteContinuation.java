/*
 * Continuation for LivenessSessionHandler.executeRequest; the ImageGatheringSession being executed
 * is saved in request across a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class ExecuteContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public ImageGatheringSession request;
    public Object result;
    public int label;

    public ExecuteContinuation(LivenessSessionHandler sessionHandler, ContinuationImplBase completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume both arguments are null; the flagged label makes executeRequest continue from
        // the state saved here.
        this.label |= Integer.MIN_VALUE;
        return this.sessionHandler.executeRequest(null, null, this);
    }
}
