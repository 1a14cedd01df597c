/*
 * Reducer from one ESignViewState to the next, run as a two-argument suspend function. invoke
 * casts its arguments and creates a fresh instance through create, which puts the state in L$0. It
 * then runs invokeSuspend, which returns a copy made by copy$default with the fourth argument
 * true.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetProcessingReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetProcessingReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetProcessingReducer setProcessingReducer = new SetProcessingReducer(continuation);
        setProcessingReducer.L$0 = obj;
        return setProcessingReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // Every call builds its own instance, so two state updates never share L$0. The Unit value
        // only starts the body.
        return ((SetProcessingReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy is built only if throwOnFailure returns for the incoming value.
        ResultUtils.throwOnFailure(obj);
        // The copy$default call here is the same as in SetErrorReducer, SetReadyReducer,
        // SetSuccessReducer and SetFailureReducer.
        return ESignViewState.copy$default((ESignViewState)this.L$0, null, false, null, true, 15);
    }
}
