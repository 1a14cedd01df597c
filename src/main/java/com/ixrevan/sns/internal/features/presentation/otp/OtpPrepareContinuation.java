/*
 * Holds the resumption state for OtpViewModel.onPrepare; invokeSuspend saves the incoming result,
 * sets the top bit of label, and calls onPrepare again with this same continuation.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link OtpViewModel#onPrepare}.
 */
public final class OtpPrepareContinuation extends ContinuationImpl {

    public final OtpViewModel this$0;

    public Object result;

    public int label;

    public OtpPrepareContinuation(OtpViewModel otpViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = otpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onPrepare(this);
    }
}
