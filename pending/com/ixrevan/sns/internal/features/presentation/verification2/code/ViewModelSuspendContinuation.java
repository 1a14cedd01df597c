/*
 * Carries the suspended state of the view model's static submit call: the resumed result, a label,
 * the owning view model and one saved view model slot in L$0. Resuming re-enters submit with a
 * null second argument and this object as its continuation.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendContinuation extends ContinuationImpl {
    public VerificationCodeViewModel L$0;
    public Object result;
    public int label;
    public final VerificationCodeViewModel this$0;

    public ViewModelSuspendContinuation(VerificationCodeViewModel verificationCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verificationCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VerificationCodeViewModel.submit(this.this$0, null, this);
    }
}
