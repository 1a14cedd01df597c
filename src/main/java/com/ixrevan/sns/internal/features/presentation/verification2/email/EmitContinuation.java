/*
 * Continuation frame for ArgumentCollector.emit. It stores the resumed result and state bits for
 * that suspending call, and on resume it calls emit again with itself.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ArgumentCollector owner;

    public EmitContinuation(ArgumentCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before emit is re-entered, so stateBits carries a flag that a frame
        // fresh from the constructor lacks.
        this.stateBits |= Integer.MIN_VALUE;
        // The value argument is null on re-entry, and emit receives this frame instead.
        return this.owner.emit(null, this);
    }
}
