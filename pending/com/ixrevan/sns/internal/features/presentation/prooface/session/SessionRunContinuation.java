/*
 * Continuation that records where executeSessionSteps suspended, including the current
 * SessionStep, and resumes it through the handler's access$executeSessionSteps bridge.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImplBase;

public final class SessionRunContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public SessionStep step;
    public Object result;
    public int label;

    public SessionRunContinuation(LivenessSessionHandler sessionHandler, Continuation completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells executeSessionSteps this is a resume, so it continues at the
        // saved step rather than the first.
        this.label |= Integer.MIN_VALUE;
        return LivenessSessionHandler.access$executeSessionSteps(this.sessionHandler, this);
    }
}
