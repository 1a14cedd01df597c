/*
 * Saves the country key, document list and loop iterator of DocumentListUseCase.execute between
 * suspensions. On resume it sets the sign bit of labelBits and re-enters execute with a null
 * argument.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

import unnamed.nb0;
import unnamed.zg3;

public final class ContinuationListFetch extends ContinuationImpl {
    public String countryKey;
    public List documents;
    public Iterator iterator;
    public Object result;
    public int labelBits;
    public final DocumentListUseCase owner;

    public ContinuationListFetch(DocumentListUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, this);
        // The suspension marker has to reach the caller unchanged so the caller also suspends. Any
        // finished outcome is wrapped in a zg3 before it is returned.
        if (outcome == nb0.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new zg3(outcome);
    }
}
