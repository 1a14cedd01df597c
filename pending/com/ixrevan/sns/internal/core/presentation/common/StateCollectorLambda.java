/*
 * Coroutine body that receives a StateValue and hands it to the stored Function1 block. create and
 * invoke each build a fresh instance that keeps the incoming value in its value field.
 * invokeSuspend on that instance calls block only when the value is non-null.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class StateCollectorLambda extends r24 implements Function2 {
    public Object value;
    public final Function1 block;

    public StateCollectorLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollectorLambda stateCollectorLambda = new StateCollectorLambda(this.block, continuation);
        stateCollectorLambda.value = obj;
        return stateCollectorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to StateValue, so a value of any other type throws
        // ClassCastException here.
        StateValue stateValue = (StateValue) obj;
        StateCollectorLambda stateCollectorLambda = new StateCollectorLambda(this.block, (Continuation) continuation);
        stateCollectorLambda.value = stateValue;
        // Runs the new instance's body at once and returns ai4.a when it finishes.
        return stateCollectorLambda.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        StateValue stateValue = (StateValue) this.value;
        if (stateValue != null) {
            this.block.invoke(stateValue);
        }
        return ai4.a;
    }
}
