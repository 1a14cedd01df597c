/*
 * Resume state for EkycErrorHandler.handleError. On resumption, the sign bit is set on label and
 * handleError is called again with a null argument and this object.
 */
package com.ixrevan.sns.internal.features.presentation.preview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class PreviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EkycErrorHandler viewModel;

    public PreviewContinuation(EkycErrorHandler ekycErrorHandler, ContinuationImpl completion) {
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
