/*
 * Continuation for ExposureCalibrator.monitorChanges, keeping its resume value and label between
 * suspensions.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class MonitorContinuation extends ContinuationImplBase {
    public final ExposureCalibrator calibrator;
    public Object result;
    public int label;

    public MonitorContinuation(ExposureCalibrator calibrator, ContinuationImplBase completion) {
        super(completion);
        this.calibrator = calibrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so monitorChanges continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.calibrator.monitorChanges(this);
    }
}
