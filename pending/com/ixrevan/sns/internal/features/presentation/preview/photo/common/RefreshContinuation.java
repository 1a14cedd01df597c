/*
 * Holds the state of a suspended DocumentViewModel.refresh call. On resumption it records the
 * delivered value and re-enters refresh, passing itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class RefreshContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public RefreshContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set as a resumed marker, and the remaining bits are kept as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
