/*
 * Resume state for EkycErrorHandler.handleError. On resumption, the sign bit is set on label and
 * handleError is called again with a null argument and this object.
 */
package com.ixrevan.sns.internal.features.presentation.preview;

import unnamed.fa0;

public final class PreviewContinuation extends fa0 {
    public Object result;
    public int label;
    public final EkycErrorHandler viewModel;

    public PreviewContinuation(EkycErrorHandler ekycErrorHandler, fa0 completion) {
        super(completion);
        this.viewModel = ekycErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleError(null, this);
    }
}
