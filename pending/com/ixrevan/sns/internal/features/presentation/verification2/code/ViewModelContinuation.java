/*
 * Holds the suspended state of VerificationCodeViewModel.buildState, namely the resumed result, a
 * label and the owning view model. Resuming re-enters buildState with a null first argument and
 * this object as its continuation.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VerificationCodeViewModel this$0;

    public ViewModelContinuation(VerificationCodeViewModel verificationCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verificationCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildState(null, this);
    }
}
