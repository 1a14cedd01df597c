/*
 * Holds the state of a suspended DocumentViewModel.init call. When resumed, it stores the value
 * delivered to it and calls init again with itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class InitContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public InitContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags the frame as resumed and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.init(this);
    }
}
