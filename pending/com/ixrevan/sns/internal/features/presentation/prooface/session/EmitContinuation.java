/*
 * Continuation for ActionFilter.emit; resuming calls emit again with a null value and this object,
 * which carries the saved label and result.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImplBase;

public final class EmitContinuation extends ContinuationImplBase {
    public final ActionFilter actionFilter;
    public Object result;
    public int label;

    public EmitContinuation(ActionFilter actionFilter, Continuation completion) {
        super(completion);
        this.actionFilter = actionFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume rather than a fresh emit.
        this.label |= Integer.MIN_VALUE;
        return this.actionFilter.emit(null, this);
    }
}
