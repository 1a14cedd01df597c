/*
 * Suspendable state reducer that walks the form items of the current ApplicantDataViewState and
 * returns a copy in which the entry whose key matches the captured field is rebuilt through
 * FormFieldCopies.copyWith. List order and size are kept, and entries with other keys are passed
 * through as the same objects. Each call of create or invoke yields a new instance bound to the
 * supplied state.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldCopies;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceFormFieldAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final FormField formField;

    public ReplaceFormFieldAction(FormField formField2, Continuation continuation) {
        super(2, continuation);
        this.formField = formField2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceFormFieldAction replaceFormFieldAction = new ReplaceFormFieldAction(this.formField, continuation);
        replaceFormFieldAction.state = obj;
        return replaceFormFieldAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) obj;
        Continuation continuation = (Continuation) obj2;
        ReplaceFormFieldAction replaceFormFieldAction = new ReplaceFormFieldAction(this.formField, continuation);
        replaceFormFieldAction.state = applicantDataViewState;
        return replaceFormFieldAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ApplicantDataViewState applicantDataViewState = (ApplicantDataViewState) this.state;
        Iterable list = applicantDataViewState.formItems;
        FormField formField2 = this.formField;
        // The capacity is the size of the source when it is a Collection, otherwise 10, because
        // exactly one output item is added per input item.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // The field with the same key as formField is rebuilt, all others are kept as they are
        for (FormField formField3 : (Iterable<FormField>) list) {
            FormField formField4;
            // Keys are compared with Intrinsics.areEqual, so two null keys count as equal. If
            // several fields share the key, each is rebuilt, and if none matches, the output holds
            // the same items as the input. The captured field supplies only the key, and the
            // rebuilt entry is derived from the existing item.
            if (!Intrinsics.areEqual(FormFieldKeys.keyOf(formField3), FormFieldKeys.keyOf(formField2))) {
                formField4 = formField3;
            } else {
                formField4 = null;
            }
            if (formField4 == null) {
                formField4 = FormFieldCopies.copyWith(formField3, null);
            }
            arrayList.add(formField4);
        }
        // Mask 61 keeps every property except formItems, which becomes the new list.
        return ApplicantDataViewState.copy$default(applicantDataViewState, null, arrayList, null, null, null, false, 61);
    }
}
