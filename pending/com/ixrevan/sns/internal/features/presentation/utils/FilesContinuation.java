/*
 * Suspension frame for DocumentCapturePresenter.handleUploadedDocs, with two Object slots and one
 * boolean slot alongside result and label.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;


public final class FilesContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public Object savedFirst;
    public Object savedSecond;
    public boolean savedFlag;
    public Object result;
    public int label;

    public FilesContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling handleUploadedDocs with a null list and this frame. result holds the
        // value delivered by the awaited step.
        return this.presenter.handleUploadedDocs((List) null, this);
    }
}
