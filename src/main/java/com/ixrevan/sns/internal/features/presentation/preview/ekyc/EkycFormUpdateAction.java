/*
 * Suspendable state observer that publishes a single-page form to the view model's formState flow
 * when the eKYC screen state is AppData. The page has index 0 and carries the AppData title and
 * subtitle as strings plus its form items. Other states are ignored and the flow keeps its
 * previous value. invoke builds a fresh instance bound to the given state, runs it immediately and
 * always returns Unit.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import com.ixrevan.sns.internal.core.presentation.form.FormData;
import com.ixrevan.sns.internal.core.presentation.form.FormPage;
import com.ixrevan.sns.internal.core.presentation.form.FormState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EkycFormUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final EkycViewModel viewModel;

    public EkycFormUpdateAction(EkycViewModel ekycViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ekycViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EkycFormUpdateAction ekycFormUpdateAction = new EkycFormUpdateAction(this.viewModel, continuation);
        ekycFormUpdateAction.state = obj;
        return ekycFormUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EkycScreenState ekycScreenState = (EkycScreenState) obj;
        Continuation continuation = (Continuation) obj2;
        EkycFormUpdateAction ekycFormUpdateAction = new EkycFormUpdateAction(this.viewModel, continuation);
        ekycFormUpdateAction.state = ekycScreenState;
        return ekycFormUpdateAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EkycScreenState ekycScreenState = (EkycScreenState) this.state;
        if (ekycScreenState instanceof AppData) {
            MutableStateFlow formStateFlow = this.viewModel.getFormState();
            AppData appData = (AppData) ekycScreenState;
            CharSequence title = appData.title;
            CharSequence subtitle = appData.subtitle;
            // A null title or subtitle stays null rather than becoming the text "null", because
            // toString is called only on non-null values.
            List list = CollectionsKt.listOf(new FormPage(0, title != null ? title.toString() : null,
                    subtitle != null ? subtitle.toString() : null, appData.formItems));
            FormData formOptions = new FormData();
            // The form is built with default FormData and null as the third argument, and
            // setValue replaces the whole previous FormState, so each AppData emission rebuilds
            // the form rather than merging into it.
            FormState formState = new FormState(0, list, null, formOptions);
            formStateFlow.setValue(formState);
        }
        return Unit.INSTANCE;
    }
}
