/*
 * Suspension frame for the static DocumentUploadHelper.uploadDocument, with a Document slot
 * besides result and label. It holds no owner object, so resuming passes null for both leading
 * arguments and relies on this frame alone.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.Document;

import unnamed.ContinuationImplBase;

public final class DocumentUploadContinuation extends ContinuationImplBase {
    public Document document;
    public Object result;
    public int label;

    public DocumentUploadContinuation(ContinuationImplBase continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DocumentUploadHelper.uploadDocument(null, null, this);
    }
}
