/*
 * Continuation for LivenessSessionHandler.executeSteps, keeping the ProofaceSessionManager being
 * worked on in step so it survives a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class StepsContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public ProofaceSessionManager step;
    public Object result;
    public int label;

    public StepsContinuation(LivenessSessionHandler sessionHandler, ContinuationImplBase completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resume, so executeSteps continues at the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.sessionHandler.executeSteps(this);
    }
}
