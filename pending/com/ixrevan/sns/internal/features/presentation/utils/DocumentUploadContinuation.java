/*
 * Suspension frame for the static DocumentUploadHelper.uploadDocument, with a Document slot
 * besides result and label. It holds no owner object, so resuming passes null for both leading
 * arguments and relies on this frame alone.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Document;


public final class DocumentUploadContinuation extends ContinuationImpl {
    public Document document;
    public Object result;
    public int label;

    public DocumentUploadContinuation(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DocumentUploadHelper.uploadDocument(null, null, this);
    }
}
