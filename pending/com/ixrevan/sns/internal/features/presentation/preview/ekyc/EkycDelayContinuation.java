/*
 * Keeps a delay length in milliseconds and an OtpModel across a suspension of EkycViewModel.delay,
 * together with the resume label and the awaited result.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.internal.features.presentation.otp.OtpModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycDelayContinuation extends ContinuationImpl {
    public long delayMillis;
    public OtpModel otpModel;
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycDelayContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Flagging label with its sign bit comes first, then delay is called with 0 for the length
        // together with this continuation.
        return this.viewModel.delay(0L, this);
    }
}
