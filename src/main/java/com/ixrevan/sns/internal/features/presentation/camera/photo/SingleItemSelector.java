/*
 * Coroutine body that runs with the current list of chooser entries and calls selectItem on the
 * photo view model when the list has exactly one entry. create stores the incoming argument in L$0
 * for the body to read, so each run works on the list it was given. A null list, an empty list or
 * a list of two or more entries triggers no call.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleItemSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PhotoViewModel this$0;

    public SingleItemSelector(PhotoViewModel photoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = photoViewModel;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        SingleItemSelector singleItemSelector = new SingleItemSelector(this.this$0, continuation);
        // The list is stored here because invokeSuspend receives only the resume result, not the
        // original argument.
        singleItemSelector.L$0 = obj;
        return singleItemSelector;
    }

    @Override // kotlin.jvm.functions.Function2
    @Nullable
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleItemSelector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // L$0 must hold a List or null, or this cast throws.
        List<ChooserEntry> list = (List) this.L$0;
        // A single available item is selected automatically
        if (list != null && list.size() == 1) {
            // With exactly one element, last returns that same element. For example, a list of one
            // entry E passes E to selectItem.
            this.this$0.selectItem((ChooserEntry) CollectionsKt.last(list));
        }
        return Unit.INSTANCE;
    }
}
