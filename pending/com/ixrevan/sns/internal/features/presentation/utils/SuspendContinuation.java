/*
 * Continuation state for DocumentCapturePresenter.initPhotoPicker, which takes no other arguments.
 * invokeSuspend stores the value the coroutine resumed with and re-enters initPhotoPicker with
 * this object, so it continues at label's step.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SuspendContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public SuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.presenter.initPhotoPicker(this);
    }
}
