/*
 * Holds the state of a suspended DocumentViewModel.onPrepare call. On resumption it records the
 * delivered value and invokes onPrepare again with this frame as its continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class PrepareContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public PrepareContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is switched on as a resumed flag, and the other bits are
        // preserved.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onPrepare(this);
    }
}
