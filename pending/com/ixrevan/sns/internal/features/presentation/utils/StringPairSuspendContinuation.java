package com.ixrevan.sns.internal.features.presentation.utils;

import unnamed.ContinuationImplBase;

/**
 * Keeps a value and a text across a suspension inside initForCamera.
 */
public final class StringPairSuspendContinuation extends ContinuationImplBase
{
    public Object savedValue;
    public String savedText;
    public Object result;
    public int label;
    public final DocumentCapturePresenter presenter;

    public StringPairSuspendContinuation(final DocumentCapturePresenter presenter, final ContinuationImplBase completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both string arguments are null here. initForCamera resumes from this object's fields.
        return this.presenter.initForCamera((String)null, (String)null, (ContinuationImplBase)this);
    }
}
