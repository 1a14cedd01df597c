/*
 * Continuation frame for EmailMappingCollector.emit. When resumed, it stores the result, sets the
 * top bit of label and calls emit again with itself as the continuation and null as the value.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailCollectEmitContinuation extends ContinuationImpl {

    public EmailCollectEmitContinuation(EmailMappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }

    public final EmailMappingCollector collector;
}
