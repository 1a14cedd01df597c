/*
 * Holds the suspended state for a DocumentViewModel coroutine. When resumed, it stores the value
 * handed to it and calls back into the view model, passing itself as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import unnamed.ContinuationImplBase;

public final class ReloadContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocumentViewModel this$0;

    public ReloadContinuation(DocumentViewModel documentViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = documentViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the frame as resumed, and the rest of label is untouched.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(this);
    }
}
