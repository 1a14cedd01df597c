/*
 * Continuation for ExposureCalibrator.analyseFrame: besides the resume value and label it keeps
 * the state and frame colour data that must outlive a suspension.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.data.model.prooface.FrameColorData;

import unnamed.ContinuationImplBase;

public final class FrameAnalysisContinuation extends ContinuationImplBase {
    public final ExposureCalibrator calibrator;
    public Object result;
    public int label;
    public Object state;
    public FrameColorData frameData;

    public FrameAnalysisContinuation(ExposureCalibrator calibrator, ContinuationImplBase completion) {
        super(completion);
        this.calibrator = calibrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the frame argument is null; the flagged label and the saved state and
        // frameData fields carry what the call had before suspending.
        return this.calibrator.analyseFrame(null, this);
    }
}
