/*
 * Suspendable state reducer that takes an ApplicantDataViewState and returns a copy whose form
 * items are replaced by the list captured at construction. Both create and invoke build a fresh
 * instance bound to the given state, so one captured list can be applied to many states.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateFormItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ArrayList formItems;

    public UpdateFormItemsAction(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.formItems = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateFormItemsAction updateFormItemsAction = new UpdateFormItemsAction(this.formItems, continuation);
        updateFormItemsAction.state = obj;
        return updateFormItemsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) obj;
        Continuation continuation = (Continuation) obj2;
        UpdateFormItemsAction updateFormItemsAction = new UpdateFormItemsAction(this.formItems, continuation);
        updateFormItemsAction.state = applicantDataViewState;
        return updateFormItemsAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The mask 61 (binary 111101) marks every argument except the second as defaulted, so only
        // formItems changes and the rest of the state is carried over.
        return ApplicantDataViewState.copy$default((ApplicantDataViewState) this.state, null, this.formItems, null, null, null, false, 61);
    }
}
