/*
 * Suspendable two-argument action that ignores its state input and always yields
 * UploadDocumentContinuation.INSTANCE, so every state it is applied to is replaced by that single
 * shared object.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EkycScreenStateAction extends SuspendLambda implements Function2 {
    public EkycScreenStateAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EkycScreenStateAction(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        new EkycScreenStateAction((Continuation) obj2);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return UploadDocumentContinuation.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown by throwOnFailure before the constant is returned.
        ResultKt.throwOnFailure(obj);
        return UploadDocumentContinuation.INSTANCE;
    }
}
