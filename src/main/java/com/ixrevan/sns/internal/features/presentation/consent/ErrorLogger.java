/*
 * Logs an error raised while building the agreement selector state. invoke keeps only the
 * throwable, storing it on a fresh instance. invokeSuspend then writes it with the tag
 * SNSAgreementSelectorViewModel and a message prefixed with "Error building state: ".
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public ErrorLogger(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        FlowCollector collector = (FlowCollector) first;
        Throwable th = (Throwable) second;
        Continuation continuation = (Continuation) third;
        ErrorLogger errorLogger = new ErrorLogger(continuation);
        errorLogger.error = th;
        return errorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // A throwable without a message gives "Error building state: null".
        String str = "Error building state: " + th.getMessage();
        LogHolder.logger.e("SNSAgreementSelectorViewModel", str, th);
        return Unit.INSTANCE;
    }
}
