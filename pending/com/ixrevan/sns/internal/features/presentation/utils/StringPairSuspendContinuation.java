/*
 * Continuation state for DocumentCapturePresenter.initForCamera. invokeSuspend saves the resumed
 * value and calls initForCamera again with itself. savedValue and savedText give that function
 * room to keep an object and a string across the suspension.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class StringPairSuspendContinuation extends ContinuationImpl
{
    public Object savedValue;
    public String savedText;
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public StringPairSuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.presenter.initForCamera((String)null, (String)null, (ContinuationImpl)this);
    }
}
