/*
 * Two-argument suspend lambda that returns its first argument unchanged, using the second only as
 * the continuation. It never suspends.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

public final class PassThroughFunction extends SuspendLambda implements Function2 {
    public Object value;

    public PassThroughFunction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is stored so invokeSuspend can return it later.
        PassThroughFunction passThroughFunction = new PassThroughFunction(continuation);
        passThroughFunction.value = obj;
        return passThroughFunction;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Continuation continuation = (Continuation) completion;
        PassThroughFunction passThroughFunction = new PassThroughFunction(continuation);
        passThroughFunction.value = obj;
        // Checks a plain Unit value, which is never a failure, so invoke returns the value
        // directly without going through invokeSuspend.
        ResultUtils.throwOnFailure(UnitValue.INSTANCE);
        return passThroughFunction.value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Rethrows a failed resume value, otherwise yields the stored argument.
        return this.value;
    }
}
