/*
 * Continuation that saves the suspended state of ExposureCalibrator.emitExposure and, when
 * resumed, re-enters that method with itself.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class LivenessStepContinuation extends ContinuationImplBase {
    public final ExposureCalibrator calibrator;
    public Object result;
    public int label;

    public LivenessStepContinuation(ExposureCalibrator calibrator, ContinuationImplBase completion) {
        super(completion);
        this.calibrator = calibrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, so emitExposure continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.calibrator.emitExposure(0.0f, this);
    }
}
