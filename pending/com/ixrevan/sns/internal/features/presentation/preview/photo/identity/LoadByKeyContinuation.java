/*
 * Holds the state of a suspended DocCaptureViewModel.loadByKey call, along with two string values
 * kept across the suspension. On resumption it re-enters loadByKey with itself as the
 * continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.ContinuationImplBase;

public final class LoadByKeyContinuation extends ContinuationImplBase {
    /**
     * L$0 and L$1 carry string values over a suspension of loadByKey.
     */
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DocCaptureViewModel this$0;

    public LoadByKeyContinuation(DocCaptureViewModel docCaptureViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = docCaptureViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Nulls are passed for both string parameters, and this frame is the third argument.
        return this.this$0.loadByKey(null, null, this);
    }
}
