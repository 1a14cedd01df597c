/*
 * Dialog presenter that walks the user to the write-settings screen once and reacts to the grant
 * on return. requestWriteSettings grants at once if writing is allowed, and otherwise shows the
 * dialog the first time only. The dialog's OK button marks a pending return and opens settings,
 * and afterResume consumes that mark and calls onGranted if writing is now allowed.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.analytics.PermissionPayload;
import com.ixrevan.sns.internal.core.presentation.common.DialogPresenter;
import com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import java.util.Collections;
import java.util.Map;

import kotlin.reflect.KProperty;

/**
 * Handles the permission to write system settings ([Settings.System.canWrite]): shows a dialog
 * that leads the user to the system settings screen and checks the result on return.
 */
public final class SystemSettingsPermission extends DialogPresenter {

    public static final KProperty[] delegatedProperties = {Reflections.propertyOf(SystemSettingsPermission.class, "hasShownInSession", "getHasShownInSession()Z", 0), Reflections.propertyOf(SystemSettingsPermission.class, "waitingForReturnFromSettings", "getWaitingForReturnFromSettings()Z", 0)};
    public final String tag;

    /**
     * Set by onOpenSettingsClick before leaving for settings and cleared by afterResume, so the
     * grant check runs once per trip.
     */
    public final ArgumentFlag waitingFlag;

    /**
     * Set the first time requestWriteSettings shows the dialog; once it is true, later requests
     * without the grant do nothing.
     */
    public final ArgumentFlag hasShownFlag;

    public final Function0 onGranted;
    public final Function0 onDismissed;

    public SystemSettingsPermission(BaseViewModel2 baseViewModel2, Function0 onGranted, Function0 onDismissed) {
        super(baseViewModel2);
        this.onGranted = onGranted;
        this.onDismissed = onDismissed;
        this.tag = "SystemSettings";
        // Both flags start false. The methods below change them by writing uniqueKey(key) into
        // the screen arguments.
        this.hasShownFlag = new ArgumentFlag("SYSTEM_SETTINGS_HAS_SHOWN", false);
        this.waitingFlag = new ArgumentFlag("SYSTEM_SETTINGS_WAITING_FOR_RETURN", false);
    }

    /**
     * The don't-show button only runs onDismissed and changes no flag itself.
     */
    public static final void onDismissClick(SystemSettingsPermission systemSettingsPermission, DialogInterface dialogInterface, int i) {
        systemSettingsPermission.onDismissed.invoke();
    }

    /**
     * Cancel does nothing beyond the dialog closing, so neither callback runs.
     */
    public static final void onNeutralClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final AlertDialog createDialog(DynamicRepository dynamicRepository) {
        // The message and button labels come from DynamicRepository by key; OK opens settings,
        // don't-show calls onDismissed, and cancel is a no-op.
        return new SNSAlertDialogBuilder(this.screen.requireContext())
                .setMessage(dynamicRepository.getString("sns_alert_lackOfSettingsPermissions"))
                .setPositiveButton(dynamicRepository.getString("sns_alert_action_ok"), (dialog, which) -> onOpenSettingsClick(this, dialog, which))
                .setNegativeButton(dynamicRepository.getString("sns_alert_action_dont_show"), (dialog, which) -> onDismissClick(this, dialog, which))
                .setNeutralButton(dynamicRepository.getString("sns_alert_action_cancel"), SystemSettingsPermission::onNeutralClick)
                .create();
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    @Override
    public final void afterResume() {
        ArgumentFlag persistedFlag = this.waitingFlag;
        // Acts only after a trip to settings; a normal resume leaves everything alone.
        if (persistedFlag.get(this)) {
            BaseBundle arguments = this.screen.getArguments();
            if (arguments != null) {
                // The flag is cleared before the check, so if writing is still denied nothing is
                // invoked and the next resume does not check again.
                arguments.putBoolean(uniqueKey(this.waitingFlag.key), false);
            }
            if (Settings.System.canWrite(this.screen.requireContext())) {
                this.onGranted.invoke();
            }
        }
    }

    public final void requestWriteSettings() {
        // Example: a first call without the grant sets hasShownFlag and shows the dialog, a second
        // call without the grant returns silently, and any call with the grant runs onGranted.
        if (Settings.System.canWrite(this.screen.requireContext())) {
            this.onGranted.invoke();
        } else if (!this.hasShownFlag.get(this)) {
            BaseBundle arguments = this.screen.getArguments();
            if (arguments != null) {
                // The flag is set before showDialog, so the dialog counts as shown even if it is
                // dismissed at once.
                arguments.putBoolean(uniqueKey(this.hasShownFlag.key), true);
            }
            showDialog();
        }
    }

    public final Map getPermissionStatus() {
        // Without an attached context this returns an empty map instead of calling requireContext,
        // which would throw.
        if (this.screen.getContext() != null) {
            return Collections.singletonMap(PermissionPayload.WRITE_SYSTEM_SETTINGS.getValue(), Boolean.valueOf(Settings.System.canWrite(this.screen.requireContext())));
        }
        return Collections.emptyMap();
    }

    public final boolean canWriteSettings() {
        // Unlike getPermissionStatus, this needs an attached context, and requireContext throws
        // without one.
        return Settings.System.canWrite(this.screen.requireContext());
    }

    public static final void onOpenSettingsClick(SystemSettingsPermission systemSettingsPermission, DialogInterface dialogInterface, int i) {
        BaseBundle arguments = systemSettingsPermission.screen.getArguments();
        if (arguments != null) {
            // Marked before starting the activity so that the resume after returning runs the
            // grant check.
            arguments.putBoolean(systemSettingsPermission.uniqueKey(systemSettingsPermission.waitingFlag.key), true);
        }
        // Opens the system screen where the user can allow this app to modify system settings.
        systemSettingsPermission.screen.requireActivity().startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
