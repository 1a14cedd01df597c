/*
 * Continuation for LivenessSessionHandler.handleParams; an ExposureCalibrator is kept in handler
 * so it survives a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class ParamsContinuation extends ContinuationImplBase {
    public final LivenessSessionHandler sessionHandler;
    public ExposureCalibrator handler;
    public Object result;
    public int label;

    public ParamsContinuation(LivenessSessionHandler sessionHandler, ContinuationImplBase completion) {
        super(completion);
        this.sessionHandler = sessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so handleParams continues from this object's saved state
        // rather than from the null params argument.
        this.label |= Integer.MIN_VALUE;
        return this.sessionHandler.handleParams((SessionParams) null, this);
    }
}
