/*
 * Coroutine body that reports a failed image decode. It captures the Throwable, and when run in a
 * scope it logs the error at error level to the KIBANA logger with a tag derived from that scope.
 * create makes a fresh copy bound to the given scope, and invoke runs that copy at once with Unit.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ixrevan.sns.internal.log.LogHolder;
import com.ixrevan.sns.internal.log.LogTagProvider;
import com.ixrevan.sns.internal.log.LoggerType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;

public final class ImageDecodeErrorLogger extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * This is set only by create; invokeSuspend reads it as the CoroutineScope for the log tag.
     */
    public Object scope;
    public final Throwable error;

    public ImageDecodeErrorLogger(final Throwable error, final Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final ImageDecodeErrorLogger imageDecodeErrorLogger = new ImageDecodeErrorLogger(this.error, continuation);
        imageDecodeErrorLogger.scope = scope;
        return imageDecodeErrorLogger;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((ImageDecodeErrorLogger)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine resumed with a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope)this.scope;
        LogHolder.forTypes(ArraysKt.asList(new LoggerType[] { LoggerType.KIBANA }))
                .e(LogTagProvider.tagOf(scope), "Can't decode image", this.error);
        return Unit.INSTANCE;
    }
}
