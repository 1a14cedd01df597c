/*
 * Suspension frame for the static DocumentCapturePresenter.handlePickerResult. Besides result and
 * label, it has savedPresenter and items slots that the callee can fill to keep a presenter and a
 * list across a pause.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import java.util.List;


public final class DocumentsContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public Object result;
    public DocumentCapturePresenter savedPresenter;
    public List items;
    public int label;

    public DocumentsContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DocumentCapturePresenter documentCapturePresenter = this.presenter;
        // The picker result is passed as null. On re-entry, the presenter and this frame, with its
        // stored result and slots, are the only inputs handed over.
        return DocumentCapturePresenter.handlePickerResult(documentCapturePresenter, (DocumentPickerResult) null, this);
    }
}
