/*
 * Shows a dialog asking the user to turn on location and feeds the outcome to
 * LocationServiceController. afterCreateView collects the controller's phase with
 * PhaseCheckEffect, which shows this dialog when a check is requested and location is off. Cancel
 * or cancellation resolves false; the settings button moves the phase to AwaitingSettingsReturn
 * and opens the system location settings, and afterResume then reports through onSettingsReturned
 * whether location is now on.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;

import com.ixrevan.sns.internal.core.common.LifecycleFlowKt;
import com.ixrevan.sns.internal.core.presentation.common.DialogPresenter;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LocationSettingsDialogPresenter extends DialogPresenter {

    public final String TAG = "LocationService";

    /**
     * Resolved from controllerProvider on first use.
     */
    public final Lazy controller;

    public LocationSettingsDialogPresenter(GeoFragment geoFragment, Function0 controllerProvider) {
        super(geoFragment);
        this.controller = LazyKt.lazy(controllerProvider);
    }

    /**
     * Declining resolves the pending request with false; resolve ignores the call if nothing is
     * waiting.
     */
    public static final void onCancelClicked(
            LocationSettingsDialogPresenter locationSettingsDialogPresenter, DialogInterface dialogInterface, int i) {
        ((LocationServiceController) locationSettingsDialogPresenter.controller.getValue()).resolve(false);
    }

    @Override
    public final AlertDialog createDialog(DynamicRepository dynamicRepository) {
        // Not cancelable by back press or outside touch, so the user picks a button; the cancel
        // listener still resolves false if the dialog is cancelled in another way.
        return new SNSAlertDialogBuilder(this.screen.requireContext()).setMessage(
                        dynamicRepository.getString("sns_alert_lackOfLocationPermissions"))
                .setCancelable(false)
                .setPositiveButton(
                        dynamicRepository.getString("sns_alert_action_settings"),
                        (dialog, which) -> onOpenSettingsClicked(this, dialog, which))
                .setNegativeButton(dynamicRepository.getString("sns_alert_action_cancel"),
                        (dialog, which) -> onCancelClicked(this, dialog, which))
                .setOnCancelListener(dialog -> onDialogCancelled(this, dialog)).create();
    }

    @Override
    public final String getLogPrefix() {
        return this.TAG;
    }

    @Override
    public final void afterResume() {
        // Runs only after leaving for settings; the Boolean read from the manager provider says
        // whether location is now on, and true resolves the request while false sends the phase
        // back to CheckRequested.
        if (((LocationServiceController) this.controller.getValue()).phase.getValue() ==
                LocationServiceController.Phase.AwaitingSettingsReturn) {
            ((LocationServiceController) this.controller.getValue()).onSettingsReturned(
                    ((Boolean) LocationHelper.createManagerProvider(
                            this.screen.requireContext()).invoke()).booleanValue());
        }
    }

    @Override
    public final void afterCreateView() {
        LifecycleFlowKt.collectWithLifecycle(((LocationServiceController) this.controller.getValue()).phase,
                this.screen.getViewLifecycleOwner(), new PhaseCheckEffect(this, null));
    }

    public static final void onDialogCancelled(
            LocationSettingsDialogPresenter locationSettingsDialogPresenter, DialogInterface dialogInterface) {
        ((LocationServiceController) locationSettingsDialogPresenter.controller.getValue()).resolve(false);
    }

    public static final void onOpenSettingsClicked(
            LocationSettingsDialogPresenter locationSettingsDialogPresenter, DialogInterface dialogInterface, int i) {
        LocationServiceController locationServiceController =
                (LocationServiceController) locationSettingsDialogPresenter.controller.getValue();
        locationServiceController.log("opened location settings");
        // The phase is set before the settings activity starts, so the afterResume that follows
        // the return finds AwaitingSettingsReturn.
        locationServiceController.stateFlow.setValue(
                LocationServiceController.Phase.AwaitingSettingsReturn);
        locationSettingsDialogPresenter.screen.requireActivity().startActivity(
                new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
