/*
 * Continuation for LivenessSessionHandler.restartSession; status keeps an intermediate value that
 * must outlive a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class RestartContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public Object status;
    public Object result;
    public int label;

    public RestartContinuation(LivenessSessionHandler sessionHandler, ContinuationImplBase completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the label tells restartSession this is a resume of the same call, not a new
        // restart.
        this.label |= Integer.MIN_VALUE;
        return this.sessionHandler.restartSession(this);
    }
}
