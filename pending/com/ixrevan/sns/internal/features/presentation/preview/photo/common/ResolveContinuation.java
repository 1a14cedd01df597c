/*
 * Holds the state of a suspended DocumentViewModel.resolve call. When resumed, it saves the
 * incoming value in result and calls resolve again with this frame.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class ResolveContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public ResolveContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so any other bits already in label
        // survive.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(this);
    }
}
