/*
 * Continuation state for the static DocumentStateHandler.handle. On resumption, invokeSuspend
 * saves the incoming value in result and calls handle with this object, so the function continues
 * from the step recorded in label.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class StateSuspendContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final DocumentStateHandler handler;

    public StateSuspendContinuation(final DocumentStateHandler handler, final ContinuationImpl completion) {
        this.handler = handler;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return DocumentStateHandler.handle(this.handler, null, null, this);
    }
}
