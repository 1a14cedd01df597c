/*
 * Holds the resumption state for OtpViewModel.getResendCountdownText: the view model, an object
 * slot L$0, a long slot J$0, the last result and a label. invokeSuspend saves the result, sets the
 * top bit of label and calls getResendCountdownText again with this same object.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link OtpViewModel#getResendCountdownText}.
 */
public final class OtpLoadContinuation extends ContinuationImpl {

    public final OtpViewModel this$0;

    public Object L$0;

    public long J$0;

    public Object result;

    public int label;

    public OtpLoadContinuation(OtpViewModel otpViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = otpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getResendCountdownText(this);
    }
}
