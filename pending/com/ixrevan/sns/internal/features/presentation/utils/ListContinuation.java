/*
 * Suspension frame for DocumentCapturePresenter.onPickerResults. Besides result and label, it
 * carries a files ArrayList.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentList;

import java.util.ArrayList;


public final class ListContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public ArrayList files;
    public Object result;
    public int label;

    public ListContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters onPickerResults with a null DocumentList. The only data passed along is this
        // object, including files and the stored result.
        return this.presenter.onPickerResults((DocumentList) null, this);
    }
}
