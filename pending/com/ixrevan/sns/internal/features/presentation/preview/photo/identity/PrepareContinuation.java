/*
 * Holds the state of a suspended IdentityPreviewPresenter.onPrepare call. When resumed, it stores
 * the delivered value and calls onPrepare again with this frame as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.ContinuationImplBase;

public final class PrepareContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final IdentityPreviewPresenter this$0;

    public PrepareContinuation(IdentityPreviewPresenter identityPreviewPresenter, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = identityPreviewPresenter;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set as a resumed marker, and the remaining bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onPrepare(this);
    }
}
