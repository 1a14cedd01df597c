/*
 * Holds the locals of DocumentSideUseCase.execute across suspensions: the current country key, the
 * user's source selection, an ed3 holder, two Serializable values and a previous state. On resume
 * it saves the value in result, sets the sign bit of labelBits and calls execute with two nulls
 * and this continuation.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;

import java.io.Serializable;

import unnamed.ed3;

public final class SuspendInvocation extends ContinuationImpl {
    public String currentCountryKey;
    public DocumentSourceSelection userCountryData;
    public ed3 countryResultHolder;
    public Serializable serializedKey;
    public Serializable serializedValue;
    public Object previousState;
    public Object result;
    public int labelBits;
    public final DocumentSideUseCase owner;

    public SuspendInvocation(DocumentSideUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
