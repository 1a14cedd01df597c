/*
 * Holds the state of a suspended DocCaptureViewModel.reloadToggle call. When resumed, it records
 * the incoming value and calls reloadToggle again with this frame as its continuation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import unnamed.ContinuationImplBase;

public final class ReloadToggleContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final DocCaptureViewModel this$0;

    public ReloadToggleContinuation(DocCaptureViewModel docCaptureViewModel, ContinuationImplBase continuation) {
        super(continuation);
        this.this$0 = docCaptureViewModel;
    }

    @Override // unnamed.ContinuationImplBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A constant false is passed as the flag whenever this frame resumes.
        return this.this$0.reloadToggle(false, this);
    }
}
