/*
 * A two-argument suspend function that invoke builds fresh for each state. Its body never suspends
 * and returns a boxed Boolean from a type test on the state.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Tells whether a reader state is a final result. */
public final class MrtdStateResultFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once by invokeSuspend.
     */
    public Object state;

    public MrtdStateResultFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MrtdStateResultFilter mrtdStateResultFilter = new MrtdStateResultFilter(continuation);
        mrtdStateResultFilter.state = obj;
        return mrtdStateResultFilter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call makes a new instance, so concurrent calls do not share state.
        return ((MrtdStateResultFilter) create((SNSKinegramNfcDocumentReader.State) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Any state that is not a Result subtype gives false.
        return (Object) ((SNSKinegramNfcDocumentReader.State) state) instanceof SNSKinegramNfcDocumentReader.Result;
    }
}
