/*
 * Continuation state for the suspending DocumentCapturePresenter.showCamera call. When the
 * coroutine resumes, invokeSuspend records the result and calls showCamera again with itself, so
 * the function can continue from the step held in label.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;


public final class FlagSuspendContinuation extends ContinuationImpl
{
    /**
     * These fields give the suspended function somewhere to store values that it reads back after
     * resuming.
     */
    public DocumentCapturePresenter savedPresenter;
    public Applicant applicant;
    public boolean enabled;
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public FlagSuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return DocumentCapturePresenter.showCamera(this.presenter, false, this);
    }
}
