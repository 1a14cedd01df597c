/*
 * Holds the state of a suspended DocCaptureViewModel.toggle call. On resumption it saves the
 * delivered value and re-enters toggle with itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.ContinuationImplBase;

public final class ToggleContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocCaptureViewModel this$0;

    public ToggleContinuation(DocCaptureViewModel docCaptureViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = docCaptureViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is always false on this resumption path.
        return this.this$0.toggle(false, this);
    }
}
