/*
 * Resume point for DomainDataLoader.load, which takes only a continuation. invokeSuspend stores
 * the resumed value in result, sets the sign bit of labelBits and calls load with this object.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ContinuationSimpleCall extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final DomainDataLoader owner;

    public ContinuationSimpleCall(DomainDataLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
