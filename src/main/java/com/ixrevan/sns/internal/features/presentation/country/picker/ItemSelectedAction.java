/*
 * Suspend action run for a country picked in single-select mode: it passes the item to the
 * controller's listener and closes the dialog. create makes a new instance bound to the same
 * controller and dialog and stores the item in L$0. invoke calls create and then runs the body at
 * once with Unit.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemSelectedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleCountryPickerController $controller;
    public final CountryPickerDialog $dialog;
    public Object L$0;

    public ItemSelectedAction(SingleCountryPickerController singleCountryPickerController, CountryPickerDialog countryPickerDialog, Continuation continuation) {
        super(2, continuation);
        this.$controller = singleCountryPickerController;
        this.$dialog = countryPickerDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ItemSelectedAction itemSelectedAction = new ItemSelectedAction(this.$controller, this.$dialog, continuation);
        itemSelectedAction.L$0 = obj;
        return itemSelectedAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemSelectedAction) create((CountryItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        CountryItem countryItem = (CountryItem) this.L$0;
        ItemSelectionListener itemSelectionListener = this.$controller.listener;
        // With no listener set the pick is dropped, but the dialog still closes.
        if (itemSelectionListener != null) {
            itemSelectionListener.onItemSelected(countryItem);
        }
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
