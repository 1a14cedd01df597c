/*
 * Suspension frame for DocumentCapturePresenter.uploadDocuments, with two Object slots that
 * survive between pauses.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ProcessContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public Object savedFirst;
    public Object savedSecond;
    public int label;

    public ProcessContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DocumentCapturePresenter documentCapturePresenter = this.presenter;
        // All three leading arguments are passed as null. On re-entry, uploadDocuments has only
        // this frame, whose label now has the sign bit set.
        return documentCapturePresenter.uploadDocuments(null, null, null, this);
    }
}
