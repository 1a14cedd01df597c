/*
 * Continuation for ExposureCalibrator.waitForReady, holding only the resume value and label.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class ReadyContinuation extends ContinuationImplBase {
    public final ExposureCalibrator calibrator;
    public Object result;
    public int label;

    public ReadyContinuation(ExposureCalibrator calibrator, ContinuationImplBase completion) {
        super(completion);
        this.calibrator = calibrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes waitForReady treat this as a resume and continue from the
        // stored label rather than start a new wait.
        this.label |= Integer.MIN_VALUE;
        return this.calibrator.waitForReady(this);
    }
}
