/*
 * Holds two intermediate results, the resume label and the awaited value while
 * EkycViewModel.loadState is suspended, and re-enters loadState with itself after setting the
 * label's sign bit.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycLoadStateContinuation extends ContinuationImpl {
    public Object firstResult;
    public Object secondResult;
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycLoadStateContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadState(this);
    }
}
