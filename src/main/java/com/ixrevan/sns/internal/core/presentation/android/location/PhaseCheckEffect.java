/*
 * Reacts to each phase value collected from LocationServiceController by
 * LocationSettingsDialogPresenter. create and invoke make a fresh instance holding the phase, and
 * invokeSuspend acts without suspending: on CheckRequested it re-reads whether location is on,
 * resolving the request with true if so and showing the settings dialog otherwise. Every other
 * phase is ignored.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PhaseCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object phase;
    /**
     * Holds the dialog presenter, whose controller field leads to the LocationServiceController.
     */
    public final LocationSettingsDialogPresenter controller;

    public PhaseCheckEffect(
            LocationSettingsDialogPresenter locationSettingsDialogPresenter,
            Continuation continuation) {
        super(2, continuation);
        this.controller = locationSettingsDialogPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhaseCheckEffect phaseCheckEffect =
                new PhaseCheckEffect(this.controller, continuation);
        phaseCheckEffect.phase = obj;
        return phaseCheckEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationServiceController.Phase phase = (LocationServiceController.Phase) obj;
        Continuation continuation = (Continuation) obj2;
        PhaseCheckEffect phaseCheckEffect =
                new PhaseCheckEffect(this.controller, continuation);
        phaseCheckEffect.phase = phase;
        return phaseCheckEffect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example: after a settings return with location still off, onSettingsReturned sets
        // CheckRequested and this shows the dialog again; if the user had switched it on
        // meanwhile, the request resolves true.
        if (((LocationServiceController.Phase) this.phase) == LocationServiceController.Phase.CheckRequested) {
            LocationSettingsDialogPresenter locationSettingsDialogPresenter = this.controller;
            if (((Boolean) LocationHelper.createManagerProvider(
                    locationSettingsDialogPresenter.screen.requireContext()).invoke()).booleanValue()) {
                ((LocationServiceController) locationSettingsDialogPresenter.controller.getValue()).resolve(true);
            } else {
                locationSettingsDialogPresenter.showDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
