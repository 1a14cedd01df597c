/*
 * Coroutine body that reports a failed PDF decode. It holds the Throwable, and when invoked with a
 * scope it logs "Can't decode PDF" with that error at error level to the KIBANA logger, tagged
 * from the scope. invoke first calls create to get a new instance bound to the scope, then runs it
 * with Unit.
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

public final class PdfDecodeErrorLogger extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Only create assigns this; invokeSuspend casts it to CoroutineScope to build the log tag.
     */
    public Object scope;
    public final Throwable error;

    public PdfDecodeErrorLogger(final Throwable error, final Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final PdfDecodeErrorLogger pdfDecodeErrorLogger = new PdfDecodeErrorLogger(this.error, continuation);
        pdfDecodeErrorLogger.scope = scope;
        return pdfDecodeErrorLogger;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((PdfDecodeErrorLogger)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume value is rethrown here before any logging happens.
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope)this.scope;
        LogHolder.forTypes(ArraysKt.asList(new LoggerType[] { LoggerType.KIBANA }))
                .e(LogTagProvider.tagOf(scope), "Can't decode PDF", this.error);
        return Unit.INSTANCE;
    }
}
