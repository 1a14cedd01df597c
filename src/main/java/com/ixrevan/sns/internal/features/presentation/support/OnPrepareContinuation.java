/*
 * Suspension frame for SupportViewModel.onPrepare. On resume it stores the delivered value in
 * result, sets the sign bit of label and calls onPrepare again, passing itself as the only state.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnPrepareContinuation extends ContinuationImpl {
    public final SupportViewModel viewModel;
    public Object result;
    public int label;

    public OnPrepareContinuation(SupportViewModel supportViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = supportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onPrepare(this);
    }
}
