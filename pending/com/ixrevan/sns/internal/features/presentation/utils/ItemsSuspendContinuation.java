/*
 * Continuation state for DocumentCapturePresenter.decodeBitmap. invokeSuspend keeps the value the
 * coroutine resumed with in result and re-enters decodeBitmap, passing itself so the call picks up
 * from the step in label.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;


public final class ItemsSuspendContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public ItemsSuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation is what lets decodeBitmap find its saved step.
        return this.presenter.decodeBitmap((DocumentPickerResult)null, 0, (ContinuationImpl)this);
    }
}
