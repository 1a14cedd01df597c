/*
 * Mirrors each ApplicantDataViewState into the view model's form state as a single-page
 * FormState. create and invoke each make a new instance that holds the incoming state.
 * invokeSuspend then converts the title and subtitle to plain strings and wraps the form items in
 * page 0. It builds a FormState with index 0, that one page, null and a new FormData, and sets it
 * as the flow's value. It returns Unit and emits nothing else.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.internal.core.presentation.form.FormData;
import com.ixrevan.sns.internal.core.presentation.form.FormPage;
import com.ixrevan.sns.internal.core.presentation.form.FormState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FormStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ApplicantDataViewModel viewModel;

    public FormStateCollector(ApplicantDataViewModel applicantDataViewModel, Continuation continuation) {
        // The 2 matches the two arguments of invoke: the view state and the completion.
        super(2, continuation);
        this.viewModel = applicantDataViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FormStateCollector formStateCollector = new FormStateCollector(this.viewModel, continuation);
        formStateCollector.state = obj;
        return formStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) obj;
        Continuation continuation = (Continuation) completion;
        FormStateCollector formStateCollector = new FormStateCollector(this.viewModel, continuation);
        formStateCollector.state = applicantDataViewState;
        return formStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) this.state;
        MutableStateFlow formItemsFlow = this.viewModel.getFormState();
        CharSequence charSequence = applicantDataViewState.title;
        // toString turns any styled CharSequence into a plain String, and a null title stays null.
        // The same applies to the subtitle below.
        String title = charSequence != null ? charSequence.toString() : null;
        CharSequence charSequence2 = applicantDataViewState.subtitle;
        String subtitle = charSequence2 != null ? charSequence2.toString() : null;
        // The screen always maps to exactly one page at index 0, built from the view state's full
        // formItems list.
        List pages = CollectionsKt.listOf(new FormPage(0, title, subtitle, applicantDataViewState.formItems));
        // A new FormData object is built on every emission rather than reused.
        FormData formData = new FormData();
        FormState formState = new FormState(0, pages, null, formData);
        formItemsFlow.setValue(formState);
        return Unit.INSTANCE;
    }
}
