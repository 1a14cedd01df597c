/*
 * Holds the state of a suspended DocumentViewModel.loadData call. On resumption it keeps the
 * delivered value in result and re-enters loadData with itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class LoadDataContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public LoadDataContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added here as a resumed flag, and the lower bits of label stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadData(this);
    }
}
