/*
 * Suspension frame for the static DocumentCapturePresenter.resolveCountry, with a savedPresenter
 * slot the callee can fill across a pause.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;


public final class PropertiesContinuation extends ContinuationImpl {
    public final DocumentCapturePresenter presenter;
    public DocumentCapturePresenter savedPresenter;
    public Object result;
    public int label;

    public PropertiesContinuation(DocumentCapturePresenter documentCapturePresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The applicant argument is null on re-entry. The presenter and this frame, with its
        // result and marked label, are what the resumed call receives.
        return DocumentCapturePresenter.resolveCountry(this.presenter, (Applicant) null, this);
    }
}
