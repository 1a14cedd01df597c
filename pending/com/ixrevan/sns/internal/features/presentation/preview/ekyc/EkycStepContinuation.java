/*
 * Stores the result and resume label for EkycViewModel.performStep across a suspension, and
 * re-enters that method with itself as the continuation once resumed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycStepContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label gets its sign bit before performStep is called again.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.performStep(this);
    }
}
