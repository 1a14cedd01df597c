/*
 * Suspension frame for DocumentCapturePresenter.collectDocumentKeys. Resuming stores the delivered
 * value in result, sets label's sign bit and calls collectDocumentKeys again with this frame.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ClearContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public int label;

    public ClearContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.collectDocumentKeys(this);
    }
}
