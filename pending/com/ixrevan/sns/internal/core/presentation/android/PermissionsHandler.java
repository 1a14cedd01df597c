package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.common.LifecycleUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import unnamed.CollectionHelpers;
import unnamed.CompatDialog;
import unnamed.IndexedCancelListener;
import unnamed.IndexedFunction;
import unnamed.LazyFactory;
import unnamed.MultiTaskCallback;
import unnamed.MutableValueFlow;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SelfPermissions;
import unnamed.ValueFlow;

/**
 * Bridges the lazily created handler to the fragment. It owns the result launcher, the settings
 * dialog and the jump to settings, while the handler keeps the state.
 */
public final class PermissionsHandler extends com.ixrevan.sns.internal.core.presentation.common.FragmentDelegate {
    public final Lazy handler;
    public final String name;
    public ResultLauncher launcher;

    public PermissionsHandler(com.ixrevan.sns.internal.features.presentation.geo.GeoFragment geoFragment, Function0 faceDetectorInput) {
        super(geoFragment);
        this.name = "PermissionsHandler";
        this.handler = LazyFactory.create(faceDetectorInput);
    }

    /**
     * Same grant rules as elsewhere: notification items are checked by channel state, others by
     * self-permission check, and a null permission string counts as granted.
     */
    public final Set<PermissionItem> notGrantedPermissions() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : ((PermissionHandler) this.handler.getValue()).permissions) {
            PermissionItem permissionItem = (PermissionItem) obj;
            boolean z = true;
            if (permissionItem instanceof NotificationsPermission) {
                z = com.ixrevan.sns.internal.core.common.NotificationUtils.isChannelEnabled(this.fragment.requireContext(), ((NotificationsPermission) permissionItem).channelId);
            } else {
                String str = permissionItem.permission;
                if (str != null && SelfPermissions.check(this.fragment.requireContext(), str) != 0) {
                    z = false;
                }
            }
            if (!z) {
                arrayList.add(obj);
            }
        }
        return CollectionHelpers.toSet(arrayList);
    }

    public static final CharSequence permissionLabel(PermissionItem permissionItem) {
        return permissionItem.name;
    }

    /**
     * The result map is ignored; grant state is read again from the system.
     */
    public static final void onPermissionResult(PermissionsHandler permissionsHandler, Map map) {
        ((PermissionHandler) permissionsHandler.handler.getValue()).onPermissionsResult(permissionsHandler.notGrantedPermissions());
    }

    public static final void onPositiveClick(PermissionsHandler permissionsHandler, DialogInterface dialogInterface, int i) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("opened app settings");
        MutableValueFlow pendingAction = value.pendingAction;
        ((ValueFlow) pendingAction).setValue(AwaitingSettingsReturn.INSTANCE);
        androidx.fragment.app.FragmentActivity requireActivity = permissionsHandler.fragment.requireActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        requireActivity.startActivity(intent);
    }

    /**
     * Both the cancel button and dialog cancellation end the flow as CancelledByUser.
     */
    public static final void onNegativeClick(PermissionsHandler permissionsHandler, DialogInterface dialogInterface, int i) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("cancelled by user");
        value.complete(CancelledByUser.INSTANCE);
    }

    public static final void onDialogCancel(PermissionsHandler permissionsHandler, DialogInterface dialogInterface) {
        PermissionHandler value = (PermissionHandler) permissionsHandler.handler.getValue();
        value.log("cancelled by user");
        value.complete(CancelledByUser.INSTANCE);
    }

    @Override
    public CompatDialog createDialog(com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings strings) {
        // A dialog is built only while uiState is ShowingSettingsDialog with a non-null
        // permission.
        Object value = ((PermissionHandler) this.handler.getValue()).uiState.getValue();
        ShowingSettingsDialog showingSettingsDialog = value instanceof ShowingSettingsDialog ? (ShowingSettingsDialog) value : null;
        if (showingSettingsDialog != null) {
            Permission permission = showingSettingsDialog.permission;
            if (permission != null) {
                return new SNSAlertDialogBuilder(this.fragment.requireContext()).setMessage(strings.get(permission.description)).setCancelable(false).setPositiveButton(strings.get("sns_alert_action_settings"), new SettingsDialogClickListener(this, 0)).setNegativeButton(strings.get("sns_alert_action_cancel"), new SettingsDialogClickListener(this, 1)).setOnCancelListener(new IndexedCancelListener(5, this)).create();
            }
            return null;
        }
        return null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onStart() {
        ((PermissionHandler) this.handler.getValue()).checkPermissions(notGrantedPermissions());
    }

    @Override
    public void onResume() {
        ((PermissionHandler) this.handler.getValue()).checkPermissions(notGrantedPermissions());
    }

    @Override
    public void onStop() {
        ((ValueFlow) ((PermissionHandler) this.handler.getValue()).messageError).setValue(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ResultLauncher resultLauncher = this.launcher;
        if (resultLauncher != null) {
            resultLauncher.unregister();
        }
        this.launcher = null;
    }

    @Override
    public void onViewCreated() {
        String key = CollectionHelpers.joinToString(((PermissionHandler) this.handler.getValue()).permissions, "_", null, null, new IndexedFunction(29), 30);
        // The registration is tied to the view lifecycle and removed in onDestroyView.
        this.launcher = this.fragment.requireActivity().getActivityResultRegistry().register(scopedKey(key), this.fragment.getViewLifecycleOwner(), new ResultContract(2), new MultiTaskCallback(13, this));
        // uiState is collected against the view lifecycle owner, so actions run only while the
        // view exists.
        LifecycleUtils.collectOnLifecycle(((PermissionHandler) this.handler.getValue()).uiState, this.fragment.getViewLifecycleOwner(), new PermissionEventCollector(this, null));
    }
}
