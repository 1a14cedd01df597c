/*
 * Holds the state of a suspended DocCaptureViewModel.loadDocument call. When resumed, it stores
 * the delivered value and calls loadDocument again with this frame as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.ContinuationImplBase;

public final class LoadDocumentContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocCaptureViewModel this$0;

    public LoadDocumentContinuation(DocCaptureViewModel docCaptureViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = docCaptureViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set as a resumed flag, and the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDocument(this);
    }
}
