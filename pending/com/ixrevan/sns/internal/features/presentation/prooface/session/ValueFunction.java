/*
 * Suspend lambda that yields the value it was given: both invoke and the create then invokeSuspend
 * path hand back the first argument as is.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

public final class ValueFunction extends SuspendLambda implements Function2 {
    public Object value;

    public ValueFunction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps the argument in value for a later invokeSuspend call.
        ValueFunction valueFunction = new ValueFunction(continuation);
        valueFunction.value = obj;
        return valueFunction;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Continuation continuation = (Continuation) completion;
        ValueFunction valueFunction = new ValueFunction(continuation);
        valueFunction.value = obj;
        ResultUtils.throwOnFailure(UnitValue.INSTANCE);
        // The direct path skips invokeSuspend entirely; the Unit check before it cannot throw.
        return valueFunction.value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Rethrows a failed resume value, otherwise returns the stored argument.
        return this.value;
    }
}
