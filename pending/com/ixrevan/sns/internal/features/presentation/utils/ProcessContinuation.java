/*
 * Suspension frame for DocumentCapturePresenter.uploadDocuments, with two Object slots that
 * survive between pauses.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import unnamed.ContinuationImplBase;

public final class ProcessContinuation extends ContinuationImplBase {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public Object savedFirst;
    public Object savedSecond;
    public int label;

    public ProcessContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImplBase continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DocumentCapturePresenter documentCapturePresenter = this.presenter;
        // All three leading arguments are passed as null. On re-entry, uploadDocuments has only
        // this frame, whose label now has the sign bit set.
        return documentCapturePresenter.uploadDocuments(null, null, null, this);
    }
}
