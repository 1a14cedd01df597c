/*
 * Suspension frame for DocumentCapturePresenter.collectDocumentKeys. Resuming stores the delivered
 * value in result, sets label's sign bit and calls collectDocumentKeys again with this frame.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import unnamed.ContinuationImplBase;

public final class ClearContinuation extends ContinuationImplBase {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public int label;

    public ClearContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImplBase continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.collectDocumentKeys(this);
    }
}
