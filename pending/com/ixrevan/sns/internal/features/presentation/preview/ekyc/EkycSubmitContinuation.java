/*
 * Resumption point for the static EkycViewModel.submit. It saves the delivered result, flags the
 * label as resumed by setting its sign bit, and calls submit again with null arguments and itself
 * as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EkycSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EkycViewModel viewModel;

    public EkycSubmitContinuation(EkycViewModel ekycViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EkycViewModel.submit(this.viewModel, null, null, null, this);
    }
}
