/*
 * Continuation for FingerprintCollector.collectFingerprint, storing its resume value and label.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import unnamed.ContinuationImplBase;

public final class StepContinuation extends ContinuationImplBase {
    public final FingerprintCollector fingerprintCollector;
    public Object result;
    public int label;

    public StepContinuation(FingerprintCollector fingerprintCollector, ContinuationImplBase completion) {
        super(completion);
        this.fingerprintCollector = fingerprintCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so collectFingerprint continues at the saved label rather
        // than starting again.
        this.label |= Integer.MIN_VALUE;
        return this.fingerprintCollector.collectFingerprint(this);
    }
}
