/*
 * Continuation for EkycViewModel.refresh. It stores the awaited result, sets the sign bit of label
 * to mark the resume, and calls refresh again with itself so the suspended run can go on.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycRefreshContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refresh(this);
    }
}
