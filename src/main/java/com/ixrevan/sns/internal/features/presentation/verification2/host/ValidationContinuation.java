/*
 * Continuation frame for MatchingItemCollector.emit. It stores the resumed result and state bits,
 * and on resume it calls emit again with itself.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final MatchingItemCollector owner;

    public ValidationContinuation(MatchingItemCollector matchingItemCollector, Continuation continuation) {
        super(continuation);
        this.owner = matchingItemCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entry, so stateBits differs from a newly built frame.
        this.stateBits |= Integer.MIN_VALUE;
        // On re-entry emit gets a null value and this frame.
        return this.owner.emit(null, this);
    }
}
