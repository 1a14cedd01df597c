/*
 * Reducer that returns the ESignViewState copied through copy$default with true as its second
 * argument and null, null, false around it under mask 27. invoke puts the state in a fresh
 * instance through create and runs invokeSuspend with the Unit value.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class SetNoAgreementsReducer extends SuspendLambdaBase implements Function2 {
    
    public Object L$0;

    public SetNoAgreementsReducer(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetNoAgreementsReducer setNoAgreementsReducer = new SetNoAgreementsReducer(continuation);
        setNoAgreementsReducer.L$0 = obj;
        return setNoAgreementsReducer;
    }

    @Override
    public final Object invoke(Object eSignViewState, Object continuation) {
        // One instance per call keeps L$0 from being shared.
        return ((SetNoAgreementsReducer)create((ESignViewState)eSignViewState, (Continuation)continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy is built only if throwOnFailure returns for the resume value.
        ResultUtils.throwOnFailure(obj);
        // This is the only reducer here that passes true as the second argument.
        return ESignViewState.copy$default(
                (ESignViewState)this.L$0,
                null,
                true,
                null,
                false,
                27
        );
    }
}
