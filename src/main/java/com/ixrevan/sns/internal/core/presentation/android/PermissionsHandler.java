/*
 * Connects a screen to a PermissionHandler obtained lazily from the given factory, which owns the
 * permission list and the state flows. On start and resume, the set of permissions not yet granted
 * is pushed into the handler through checkPermissions. afterCreateView registers a
 * multi-permission launcher and collects uiState with PermissionEventCollector, which launches
 * requests or shows the settings dialog. The dialog either opens app settings after marking the
 * pending action as AwaitingSettingsReturn, or completes the flow with CancelledByUser. afterStop
 * clears messageError.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.common.LifecycleFlowKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionsHandler extends com.ixrevan.sns.internal.core.presentation.common.DialogPresenter {
    public final Lazy handler;
    public final String name;
    public ActivityResultLauncher<String[]> launcher;

    public PermissionsHandler(com.ixrevan.sns.internal.features.presentation.geo.GeoFragment geoFragment, Function0 faceDetectorInput) {
        super(geoFragment);
        this.name = "PermissionsHandler";
        this.handler = LazyKt.lazy(faceDetectorInput);
    }

    /**
     * An item counts as missing when its notification channel is disabled or its permission string
     * is not granted; items with a null string never appear in the result.
     */
    public final Set<PermissionItem> notGrantedPermissions() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : ((PermissionHandler) this.handler.getValue()).permissions) {
            PermissionItem permissionItem = (PermissionItem) obj;
            boolean z = true;
            if (permissionItem instanceof NotificationsPermission) {
                z = com.ixrevan.sns.internal.core.common.NotificationUtils.isChannelEnabled(this.screen.requireContext(), ((NotificationsPermission) permissionItem).channelId);
            } else {
                String str = permissionItem.permission;
                if (str != null && ContextCompat.checkSelfPermission(this.screen.requireContext(), str) != 0) {
                    z = false;
                }
            }
            if (!z) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.toSet(arrayList);
    }

    public static final CharSequence permissionLabel(PermissionItem permissionItem) {
        return permissionItem.name;
    }

    /**
     * The result map is ignored; the handler receives a freshly computed missing set instead.
     */
    public static final void onPermissionResult(PermissionsHandler permissionsHandler, Map map) {
        ((PermissionHandler) permissionsHandler.handler.getValue()).onPermissionsResult(permissionsHandler.notGrantedPermissions());
    }

    public static final void onPositiveClick(PermissionsHandler permissionsHandler, DialogInterface dialogInterface, int i) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("opened app settings");
        MutableStateFlow pendingAction = value.pendingAction;
        // Marking the pending action before leaving lets the flow distinguish a return from
        // settings. The check in afterResume then reports the current state.
        pendingAction.setValue(AwaitingSettingsReturn.INSTANCE);
        androidx.fragment.app.FragmentActivity requireActivity = permissionsHandler.screen.requireActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        requireActivity.startActivity(intent);
    }

    public static final void onNegativeClick(PermissionsHandler permissionsHandler, DialogInterface dialogInterface, int i) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("cancelled by user");
        // Cancelling ends the flow through complete, not through a state reset.
        value.complete(CancelledByUser.INSTANCE);
    }

    /**
     * Treats a cancellation of the dialog the same way as the Cancel button, with the same log
     * text and result.
     */
    public static final void onDialogCancel(PermissionsHandler permissionsHandler, DialogInterface dialogInterface) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("cancelled by user");
        value.complete(CancelledByUser.INSTANCE);
    }

    @Override
    public AlertDialog createDialog(com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository strings) {
        Object value = ((PermissionHandler) this.handler.getValue()).uiState.getValue();
        // A dialog is built only while uiState is a ShowingSettingsDialog that carries a
        // permission; otherwise null is returned.
        ShowingSettingsDialog showingSettingsDialog = value instanceof ShowingSettingsDialog ? (ShowingSettingsDialog) value : null;
        if (showingSettingsDialog != null) {
            Permission permission = showingSettingsDialog.permission;
            if (permission != null) {
                return new SNSAlertDialogBuilder(this.screen.requireContext()).setMessage(strings.getString(permission.description)).setCancelable(false).setPositiveButton(strings.getString("sns_alert_action_settings"), new DialogClickListener(this, 0)).setNegativeButton(strings.getString("sns_alert_action_cancel"), new DialogClickListener(this, 1)).setOnCancelListener(dialog -> onDialogCancel(this, dialog)).create();
            }
            return null;
        }
        return null;
    }

    @Override
    public String getLogPrefix() {
        return this.name;
    }

    @Override
    public void afterStart() {
        ((PermissionHandler) this.handler.getValue()).checkPermissions(notGrantedPermissions());
    }

    @Override
    public void afterResume() {
        ((PermissionHandler) this.handler.getValue()).checkPermissions(notGrantedPermissions());
    }

    @Override
    public void afterStop() {
        ((PermissionHandler) this.handler.getValue()).messageError.setValue(null);
    }

    @Override
    public void afterDestroyView() {
        super.afterDestroyView();
        ActivityResultLauncher<String[]> resultLauncher = this.launcher;
        if (resultLauncher != null) {
            resultLauncher.unregister();
        }
        // Clearing the field makes PermissionEventCollector skip launching until afterCreateView
        // registers a new launcher.
        this.launcher = null;
    }

    @Override
    public void afterCreateView() {
        // The registry key joins the handler's permission names with underscores, with no length
        // limit, so the same list yields the same key across view recreations.
        String key = CollectionsKt.joinToString(((PermissionHandler) this.handler.getValue()).permissions, "_", "", "", -1, "...", PermissionsHandler::permissionLabel);
        this.launcher = this.screen.requireActivity().getActivityResultRegistry().register(uniqueKey(key), this.screen.getViewLifecycleOwner(), new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionResult(this, result));
        // Collection is bound to the view lifecycle, and the launcher is registered first so that
        // emitted request actions can launch it.
        LifecycleFlowKt.collectWithLifecycle(((PermissionHandler) this.handler.getValue()).uiState, this.screen.getViewLifecycleOwner(), new PermissionEventCollector(this, null));
    }
}
