/*
 * Suspension frame for DocumentCapturePresenter.onForwardedResults. It also has a
 * DocumentDialogBase slot that survives between pauses.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.core.presentation.base.DocumentDialogBase;
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness;

import java.util.List;


public final class SidenessContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public DocumentDialogBase dialog;
    public Object result;
    public int label;

    public SidenessContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both the list and the sideness are passed as null, so the resumed call gets its inputs
        // only through this frame.
        return this.presenter.onForwardedResults((List) null, (DocumentSideness) null, this);
    }
}
