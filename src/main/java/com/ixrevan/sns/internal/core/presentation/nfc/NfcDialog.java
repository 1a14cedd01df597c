/*
 * Presenter for a non-cancelable dialog that asks the user to turn NFC on and reports each change
 * in NFC availability to a callback. afterCreateView seeds the state from the device, then
 * registers AdapterStateReceiver on the application context. The receiver and each resume feed
 * updateState. afterDestroyView unregisters the receiver. Each show, dismiss and button press is
 * sent to the screen's analytics with a "fromScreen" entry.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.NfcAvailability;
import com.ixrevan.sns.internal.core.common.NfcAvailabilityStatus;
import com.ixrevan.sns.internal.core.presentation.common.DialogPresenter;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainScreen;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.appcompat.app.AlertDialog;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class NfcDialog extends DialogPresenter {

    /**
     * Runs after the dismiss button has been logged and tracked.
     */
    @NotNull
    public final Function0 onDismiss;

    /**
     * Receives the new Boolean only when it differs from lastEnabled.
     */
    @NotNull
    public final Function1 onStateChanged;
    /**
     * Starts as null, so the first TRUE or FALSE that reaches updateState always invokes the
     * callback.
     */
    public Boolean lastEnabled;

    @NotNull
    public final String tag = "NfcDialog";

    /**
     * Holds a back-reference to this dialog and stays registered only between afterCreateView and
     * afterDestroyView.
     */
    @NotNull
    public final AdapterStateReceiver receiver = new AdapterStateReceiver(this);

    public NfcDialog(@NotNull BaseViewModel2 eidMainScreen, @NotNull Function1 eidMainCallbacks, @NotNull Function0 eidMainActions) {
        super(eidMainScreen);
        this.onStateChanged = eidMainCallbacks;
        this.onDismiss = eidMainActions;
    }

    /**
     * TRUE dismisses the dialog if one has been created, even when the state has not changed. The
     * callback then fires only on a change. For example, FALSE, FALSE, TRUE produces the callbacks
     * false and true, and the second FALSE is skipped.
     */
    public final void updateState(Boolean bool) {
        AlertDialog dialog;
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && (dialog = this.dialog) != null) {
            dialog.dismiss();
        }
        if (Intrinsics.areEqual(this.lastEnabled, bool)) {
            return;
        }
        this.lastEnabled = bool;
        this.onStateChanged.invoke(bool);
    }

    /**
     * Its parameters match a click listener's signature. The dialog interface and the button index
     * are unused.
     */
    public static final void onDismissClick(NfcDialog nfcDialog, DialogInterface dialogInterface, int i) {
        nfcDialog.logLifecycle("MRTD screen: canceled - NFC disabled");
        AnalyticsDelegate analyticsDelegate = nfcDialog.screen.getAnalyticsDelegate();
        Screen screen = nfcDialog.screen.getScreen();
        String idDocSetType = nfcDialog.screen.getIdDocSetType();
        Control control = Control.DismissButton;
        Popup popup = Popup.NfcRequestPopup;
        Map mapSingletonMap = Collections.singletonMap("fromScreen", nfcDialog.screen.getScreen());
        // Each getClass call here only forces a NullPointerException on a null value.
        // trackPopupControl is static, so the delegate instance is not otherwise used.
        mapSingletonMap.getClass();
        analyticsDelegate.getClass();
        AnalyticsDelegate.trackPopupControl(screen, idDocSetType, control, mapSingletonMap, popup);
        nfcDialog.onDismiss.invoke();
    }

    public static final void onSettingsClick(NfcDialog nfcDialog, DialogInterface dialogInterface, int i) {
        AnalyticsDelegate analyticsDelegate = nfcDialog.screen.getAnalyticsDelegate();
        Screen screen = nfcDialog.screen.getScreen();
        String idDocSetType = nfcDialog.screen.getIdDocSetType();
        Control control = Control.SettingsButton;
        Popup popup = Popup.NfcRequestPopup;
        Map mapSingletonMap = Collections.singletonMap("fromScreen", nfcDialog.screen.getScreen());
        mapSingletonMap.getClass();
        analyticsDelegate.getClass();
        AnalyticsDelegate.trackPopupControl(screen, idDocSetType, control, mapSingletonMap, popup);
        // This opens the system NFC settings. The dialog stays up, and afterResume checks the
        // state again when the user comes back.
        Intent intent = new Intent("android.settings.NFC_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nfcDialog.screen.requireActivity().startActivity(intent);
    }

    @Override
    @NotNull
    public AlertDialog createDialog(@NotNull DynamicRepository dynamicRepository) {
        SNSAlertDialogBuilder sNSAlertDialogBuilder = new SNSAlertDialogBuilder(this.screen.requireActivity());
        // Back and outside taps cannot close the dialog. Only its two buttons act.
        sNSAlertDialogBuilder.setCancelable(false);
        sNSAlertDialogBuilder.setTitle(dynamicRepository.getString("sns_dialog_nfc_title"));
        sNSAlertDialogBuilder.setMessage(dynamicRepository.getString("sns_dialog_nfc_message"));
        // The settings button uses listener index 0 and the dismiss button uses index 1. All texts
        // come from the dynamic string repository.
        sNSAlertDialogBuilder.setPositiveButton(dynamicRepository.getString("sns_dialog_nfc_action_settings"), new NfcDialogClickListener(this, 0));
        sNSAlertDialogBuilder.setNegativeButton(dynamicRepository.getString("sns_alert_action_dismiss"), new NfcDialogClickListener(this, 1));
        return sNSAlertDialogBuilder.create();
    }

    @Override
    @NotNull
    public String getLogPrefix() {
        return this.tag;
    }

    @Override
    public void afterResume() {
        // This runs on every resume, such as a return from the settings screen. TRUE here also
        // dismisses a dialog that is showing.
        NfcAvailabilityStatus status = KeyboardUtils.getNfcStatus(this.screen.requireContext());
        NfcAvailability enabled = NfcAvailability.ENABLED;
        updateState(Boolean.valueOf(Intrinsics.areEqual(status, enabled)));
        // NFC still off: bring the request dialog back if it was hidden
        if (!Intrinsics.areEqual(KeyboardUtils.getNfcStatus(this.screen.requireContext()), enabled)) {
            // A dialog that has never been created is not shown here.
            Dialog dialog = this.dialog;
            if (dialog != null && !dialog.isShowing()) {
                super.showDialog();
            }
        }
    }

    @Override
    public void afterCreateView() {
        // The current state is reported before the receiver is registered, so callers get an
        // initial value even if no broadcast ever arrives.
        updateState(Boolean.valueOf(Intrinsics.areEqual(KeyboardUtils.getNfcStatus(this.screen.requireContext()), NfcAvailability.ENABLED)));
        try {
            logLifecycle("Registering NFC receiver.");
            // Registering on the application context ties the receiver to the app's lifetime
            // rather than to this screen. That is why the matching unregister in afterDestroyView
            // is required.
            this.screen.requireContext().getApplicationContext().registerReceiver(this.receiver, new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED"), 2);
            logLifecycle("NFC receiver registered successfully.");
        } catch (Throwable th) {
            // A registration failure is only logged. The dialog still works from the resume
            // checks.
            logError("Receiver registering error", th);
        }
    }

    @Override
    public void afterDestroyView() {
        super.afterDestroyView();
        try {
            logLifecycle("Unregistering NFC receiver.");
            // Android throws if the receiver was never registered, for example after a failed
            // registration. That error is caught and logged.
            this.screen.requireContext().getApplicationContext().unregisterReceiver(this.receiver);
            logLifecycle("NFC receiver unregistered successfully.");
        } catch (Throwable th) {
            logError("Receiver unregistering error", th);
        }
    }

    @Override
    public void onDismissed() {
        AnalyticsDelegate analyticsDelegate = this.screen.getAnalyticsDelegate();
        Screen screen = this.screen.getScreen();
        String idDocSetType = this.screen.getIdDocSetType();
        Popup popup = Popup.NfcRequestPopup;
        Map mapSingletonMap = Collections.singletonMap("fromScreen", this.screen.getScreen());
        mapSingletonMap.getClass();
        analyticsDelegate.getClass();
        AnalyticsDelegate.trackPopupDismissed(screen, idDocSetType, mapSingletonMap, popup);
    }

    @Override
    public void onShown() {
        AnalyticsDelegate analyticsDelegate = this.screen.getAnalyticsDelegate();
        Screen screen = this.screen.getScreen();
        String idDocSetType = this.screen.getIdDocSetType();
        Popup popup = Popup.NfcRequestPopup;
        Map mapSingletonMap = Collections.singletonMap("fromScreen", this.screen.getScreen());
        mapSingletonMap.getClass();
        analyticsDelegate.getClass();
        AnalyticsDelegate.trackPopupShown(screen, idDocSetType, mapSingletonMap, popup);
    }

    /**
     * Same wiring as the other constructor, with an NfcReadPresenter as the owning screen.
     */
    public NfcDialog(@NotNull NfcReadPresenter nfcReadPresenter, @NotNull Function1 function1, @NotNull Function0 faceDetectorInput) {
        super(nfcReadPresenter);
        this.onStateChanged = function1;
        this.onDismiss = faceDetectorInput;
    }
}
