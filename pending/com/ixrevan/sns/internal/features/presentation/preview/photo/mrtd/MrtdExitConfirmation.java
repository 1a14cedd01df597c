/*
 * Shows a non-cancelable alert asking the user to confirm leaving, driven by
 * ExitConfirmationViewModel. afterCreateView starts collecting the view model's state, and
 * handleState shows the dialog for the shown state and dismisses a visible one for the hidden
 * state. Either button logs a click, writes false under the view model's persisted key and then
 * runs the matching view-model callback. Popup shown and dismissed events are logged with the
 * owning screen as fromScreen.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.content.DialogInterface;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.presentation.common.DialogPresenter;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.camera.photo.MultiCaseFunction;

import java.util.Collections;

import kotlin.Lazy;

import unnamed.ai4;
import unnamed.bs1;
import unnamed.fx5;
import unnamed.nw1;
import unnamed.t9;
import unnamed.vd1;
import unnamed.w5;
import unnamed.yx0;

public final class MrtdExitConfirmation extends DialogPresenter {

    /**
     * kotlin.Lazy returns one view model on every getValue, so the state collector and both button
     * handlers work on the same instance.
     */
    public final Lazy viewModel;

    public final String screenName = "MrtdExitConfirmation";

    /**
     * The order is: log the ConfirmButton click, clear the persisted showing flag, then run
     * onConfirm.
     */
    public static final void onConfirmClicked(MrtdExitConfirmation mrtdExitConfirmation, DialogInterface dialogInterface, int i) {
        AnalyticsDelegate.logControlClick(mrtdExitConfirmation.screen.getScreen(), mrtdExitConfirmation.screen.getIdDocSetType(), Control.ConfirmButton, Collections.singletonMap("fromScreen", mrtdExitConfirmation.screen.getScreen()), Popup.MrtdExitPopup);
        ExitConfirmationViewModel exitConfirmationViewModel = (ExitConfirmationViewModel) mrtdExitConfirmation.viewModel.getValue();
        PersistedValue showingStateHolder = exitConfirmationViewModel.showingStateHolder;
        nw1 showingProperty = ExitConfirmationViewModel.showingDelegates[0];
        // Writes false through the holder's own storage and key, the same key the view model's
        // state is built from.
        showingStateHolder.storage.d(showingStateHolder.key, Boolean.FALSE);
        exitConfirmationViewModel.onConfirm.invoke();
    }

    /**
     * Mirrors onConfirmClicked with CancelButton and onCancel; both buttons clear the flag, so
     * neither path leaves it set.
     */
    public static final void onCancelClicked(MrtdExitConfirmation mrtdExitConfirmation, DialogInterface dialogInterface, int i) {
        AnalyticsDelegate.logControlClick(mrtdExitConfirmation.screen.getScreen(), mrtdExitConfirmation.screen.getIdDocSetType(), Control.CancelButton, Collections.singletonMap("fromScreen", mrtdExitConfirmation.screen.getScreen()), Popup.MrtdExitPopup);
        ExitConfirmationViewModel exitConfirmationViewModel = (ExitConfirmationViewModel) mrtdExitConfirmation.viewModel.getValue();
        PersistedValue showingStateHolder = exitConfirmationViewModel.showingStateHolder;
        nw1 showingProperty = ExitConfirmationViewModel.showingDelegates[0];
        showingStateHolder.storage.d(showingStateHolder.key, Boolean.FALSE);
        exitConfirmationViewModel.onCancel.invoke();
    }

    @Override
    public final String getLogPrefix() {
        return this.screenName;
    }

    public MrtdExitConfirmation(MrtdPreviewFragment mrtdPreviewFragment, vd1 viewModelProvider) {
        super(mrtdPreviewFragment);
        this.viewModel = fx5.a(viewModelProvider);
    }

    /**
     * Returns ai4.a for the two known states; any other state calls yx0.a() and returns null.
     */
    public static final ai4 handleState(MrtdExitConfirmation mrtdExitConfirmation, ExitConfirmationState state) {
        if (bs1.d(state, ExitConfirmationShown.INSTANCE)) {
            mrtdExitConfirmation.superShowDialog();
        } else {
            if (!bs1.d(state, ExitConfirmationHidden.INSTANCE)) {
                yx0.a();
                return null;
            }
            w5 dialog = mrtdExitConfirmation.dialog;
            if (dialog != null) {
                // Only a dialog that exists and is showing gets dismissed, so a hidden state that
                // arrives before the first show does nothing.
                t9 shownDialog = dialog.isShowing() ? dialog : null;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
        }
        return ai4.a;
    }

    @Override
    public final void afterCreateView() {
        collectState((ExitConfirmationViewModel) this.viewModel.getValue(), new MultiCaseFunction(16, this));
    }

    @Override
    public final w5 createDialog(DynamicRepository dynamicRepository) {
        // setCancelable(false) blocks cancelling by back press and outside touch, so the two
        // buttons are the only ways out: index 0 is positive and index 1 is negative, and each
        // clears the flag.
        return new SNSAlertDialogBuilder(this.screen.requireActivity()).setMessage(dynamicRepository.getString("sns_mrtdscan_alert_aboutToExit")).setPositiveButton(dynamicRepository.getString("sns_alert_action_confirm"), new ExitDialogClickListener(this, 0)).setNegativeButton(dynamicRepository.getString("sns_alert_action_cancel"), new ExitDialogClickListener(this, 1)).setCancelable(false).create();
    }

    @Override
    public final void onDismissed() {
        AnalyticsDelegate.logPopupDismissed(this.screen.getScreen(), this.screen.getIdDocSetType(), Collections.singletonMap("fromScreen", this.screen.getScreen()), Popup.MrtdExitPopup);
    }

    @Override
    public final void onShown() {
        AnalyticsDelegate.logPopupShown(this.screen.getScreen(), this.screen.getIdDocSetType(), Collections.singletonMap("fromScreen", this.screen.getScreen()), Popup.MrtdExitPopup);
    }

    @Override
    public final void showDialog() {
        // Overridden to throw; showing goes through superShowDialog, which handleState calls.
        throw null;
    }

    /**
     * Reaches DialogPresenter.showDialog and skips the throwing override.
     */
    private void superShowDialog() {
        super.showDialog();
    }
}
