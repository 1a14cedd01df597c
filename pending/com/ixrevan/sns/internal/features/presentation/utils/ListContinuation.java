/*
 * Suspension frame for DocumentCapturePresenter.onPickerResults. Besides result and label, it
 * carries a files ArrayList.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.DocumentList;

import java.util.ArrayList;

import unnamed.ContinuationImplBase;

public final class ListContinuation extends ContinuationImplBase {
    public final DocumentCapturePresenter presenter;
    public ArrayList files;
    public Object result;
    public int label;

    public ListContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImplBase continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters onPickerResults with a null DocumentList. The only data passed along is this
        // object, including files and the stored result.
        return this.presenter.onPickerResults((DocumentList) null, this);
    }
}
