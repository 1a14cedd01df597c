/*
 * Holds the resumption state for ItemFilterCollector.emit and keeps the owning collector; on
 * resume it stores the incoming result, sets the top bit of stateBits, and calls emit again with a
 * null value and itself.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.coroutines.Continuation;

import unnamed.fa0;

/**
 * Continuation of {@link ItemFilterCollector#emit}.
 */
public final class EmitContinuation extends fa0 {
    public Object result;
    public int stateBits;
    public final ItemFilterCollector this$0;

    public EmitContinuation(ItemFilterCollector itemFilterCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = itemFilterCollector;
    }

    @Override // unnamed.fa0
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
