/*
 * Stores the resume state for a suspended PhoneHostEventFilter.emit. On resumption it keeps the
 * result, sets the sign bit of label, and calls emit again with a null value and this object, so
 * emit can resume from its saved state.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneCollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PhoneHostEventFilter collector;

    public PhoneCollectContinuation(PhoneHostEventFilter phoneHostEventFilter, Continuation continuation) {
        super(continuation);
        this.collector = phoneHostEventFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
