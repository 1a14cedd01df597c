/*
 * Suspension frame for DocumentCapturePresenter.loadConfig. On resume it stores the delivered
 * value, marks label and re-enters loadConfig with itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SideCheckContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public int label;

    public SideCheckContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so a label of 2 becomes -2147483646 while
        // the low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        DocumentCapturePresenter documentCapturePresenter = this.presenter;
        return documentCapturePresenter.loadConfig(this);
    }
}
