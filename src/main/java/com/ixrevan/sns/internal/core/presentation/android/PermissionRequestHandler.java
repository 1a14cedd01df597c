/*
 * Drives a runtime-permission flow for a screen, using a fixed set of PermissionItems, a lazily
 * built PermissionController and callbacks for all-granted and cancel. start() resets the
 * controller and either calls onAllGranted when nothing is missing, or moves it into a
 * CheckingState holding the missing items. createDialog then prompts about the first missing
 * Permission. Its Settings button either re-requests through the launcher registered in
 * afterCreateView, or stores a flag in the screen's arguments and opens the app details page.
 * afterResume clears that flag and feeds the recomputed missing set back into the controller.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.DispatchingProducer;
import unnamed.LazyValue;

public final class PermissionRequestHandler extends com.ixrevan.sns.internal.core.presentation.common.DialogPresenter {

    /**
     * Property reference for waitingForReturnFromSettings; the methods below read its single entry
     * before touching the flag.
     */
    public static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(PermissionRequestHandler.class, "waitingForReturnFromSettings", "getWaitingForReturnFromSettings()Z", 0)};
    public final Set<PermissionItem> permissions;
    /**
     * Supplies the PermissionController; getState invokes it directly, while the controller field
     * is built through LazyValue.
     */
    public final Function0 controllerFactory;
    // Permissions for which this returns true are left out of the request.
    public final Function1<PermissionItem, Boolean> isSkipped;
    /**
     * Invoked by start() when no permission is missing after filtering.
     */
    public final Function0 onAllGranted;
    /**
     * Invoked after the controller is reset to InitialState when the user presses Cancel in the
     * dialog.
     */
    public final Function0 onCancel;
    public final Lazy controller;
    /**
     * Non-null only between afterCreateView and afterDestroyView; every caller null-checks it, so
     * requests made outside that window do nothing.
     */
    public ActivityResultLauncher<String[]> launcher;
    public final String name;
    /**
     * Set when the user is sent to the system settings page. afterResume and start() read it to
     * tell a return from settings apart from a fresh start.
     */
    public final com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag waitingForReturnFromSettings;

    public PermissionRequestHandler(com.ixrevan.sns.internal.features.presentation.camera.CameraFragment cameraFragment, Set<PermissionItem> set, Function0 faceDetectorInput, com.ixrevan.sns.internal.features.presentation.camera.CameraCancelAction cancelAction) {
        // Uses alwaysFalse as the skip test, so no permission is excluded, and returnUnitVariant
        // as onAllGranted, so an all-granted outcome triggers nothing.
        this(cameraFragment, set, faceDetectorInput, PermissionRequestHandler::alwaysFalse, PermissionRequestHandler::returnUnitVariant, cancelAction);
    }

    /**
     * Calls controllerFactory on every use instead of reading the lazily created controller field.
     */
    public static final PermissionController getState(PermissionRequestHandler permissionRequestHandler) {
        return (PermissionController) permissionRequestHandler.controllerFactory.invoke();
    }

    /**
     * Used as the skip test by the BaseViewModel2 constructor; because it returns false, every
     * permission in the set takes part.
     */
    public static final boolean neverGranted(PermissionItem permissionItem) {
        return false;
    }

    public static final boolean alwaysFalse(PermissionItem permissionItem) {
        return false;
    }

    /**
     * Resets the controller before calling onCancel, so the CheckingState that produced the dialog
     * does not remain after the user cancels.
     */
    public static final void onNegativeClick(PermissionRequestHandler permissionRequestHandler, DialogInterface dialogInterface, int i) {
        ((PermissionController) permissionRequestHandler.controller.getValue()).setState(InitialState.INSTANCE);
        permissionRequestHandler.onCancel.invoke();
    }

    /**
     * The result map from the system is not read; the missing set is recomputed from the current
     * grant state and passed on with true, whereas afterResume passes false.
     */
    public static final void onPermissionResult(PermissionRequestHandler permissionRequestHandler, Map map) {
        ((PermissionController) permissionRequestHandler.controller.getValue()).onPermissionsUpdated(permissionRequestHandler.filterNotGranted(permissionRequestHandler.getNotGrantedPermissions()), true);
    }

    public static final CharSequence permissionLabel(PermissionItem permissionItem) {
        return permissionItem.name;
    }

    public static final Unit returnUnit() {
        return Unit.INSTANCE;
    }

    public static final Unit returnUnitVariant() {
        return Unit.INSTANCE;
    }

    @Override
    public AlertDialog createDialog(com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository strings) {
        // Only a CheckingState produces a dialog; any other controller state returns null.
        Object value = ((PermissionController) this.controller.getValue()).stateFlow.getValue();
        CheckingState checkingState = value instanceof CheckingState ? (CheckingState) value : null;
        if (checkingState != null) {
            Iterable iterable = checkingState.permissions;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (obj instanceof Permission) {
                    arrayList.add(obj);
                }
            }
            // toSet keeps iteration order, so this is the first Permission in the state's set. For
            // example, with a NotificationsPermission first and a camera Permission second, the
            // camera item is used.
            Permission permission = (Permission) CollectionsKt.firstOrNull(CollectionsKt.toSet(arrayList));
            if (permission != null) {
                // The dialog cannot be dismissed by the user; it closes only through one of its
                // two buttons.
                return new SNSAlertDialogBuilder(this.screen.requireContext()).setMessage(strings.getString(permission.description)).setCancelable(false).setPositiveButton(strings.getString("sns_alert_action_settings"), (dialog, which) -> onPositiveClick(permission, this, dialog, which)).setNegativeButton(strings.getString("sns_alert_action_cancel"), (dialog, which) -> onNegativeClick(this, dialog, which)).create();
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
    public void afterResume() {
        com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag flag = this.waitingForReturnFromSettings;
        KProperty[] properties = delegatedProperties;
        KProperty property = properties[0];
        // Runs only after onPositiveClick has sent the user to the settings page; a plain resume
        // does nothing here.
        if (flag.get(this)) {
            com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag flag2 = this.waitingForReturnFromSettings;
            KProperty property2 = properties[0];
            BaseBundle arguments = this.screen.getArguments();
            if (arguments != null) {
                // The flag is cleared by writing false under the same uniqueKey used when it was
                // set. A missing arguments bundle leaves it untouched.
                arguments.putBoolean(uniqueKey(flag2.key), false);
            }
            PermissionController permissionController = (PermissionController) this.controller.getValue();
            // Recomputes the missing permissions after returning from settings and reports them
            // with false, unlike the launcher result path, which passes true.
            permissionController.onPermissionsUpdated(filterNotGranted(getNotGrantedPermissions()), false);
        }
    }

    @Override
    public void afterDestroyView() {
        super.afterDestroyView();
        ActivityResultLauncher<String[]> resultLauncher = this.launcher;
        if (resultLauncher != null) {
            // Unregistering releases the registry key, so the next afterCreateView can register
            // the same key again.
            resultLauncher.unregister();
        }
        this.launcher = null;
    }

    @Override
    public void afterCreateView() {
        // The registry key is the permission names joined with underscores, with no length limit.
        // For example, items named "camera" and "microphone" give "camera_microphone", passed
        // through uniqueKey.
        String key = CollectionsKt.joinToString(this.permissions, "_", "", "", -1, "...", PermissionRequestHandler::permissionLabel);
        // Registration is tied to the view lifecycle owner, and the result callback recomputes the
        // state rather than trusting the returned map.
        this.launcher = this.screen.requireActivity().getActivityResultRegistry().register(uniqueKey(key), this.screen.getViewLifecycleOwner(), new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionResult(this, result));
        // Observation starts after the launcher exists, so state changes that lead to a request
        // find a registered launcher.
        observeState((PermissionController) this.controller.getValue(), new OnStateFunction(this));
    }

    public final void start() {
        com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag flag = this.waitingForReturnFromSettings;
        KProperty property = delegatedProperties[0];
        // While the user is away in settings, start() does nothing, so a restart in that window
        // does not reset the controller's state.
        if (flag.get(this)) {
            return;
        }
        ((PermissionController) this.controller.getValue()).setState(InitialState.INSTANCE);
        Set<PermissionItem> filterNotGranted = filterNotGranted(getNotGrantedPermissions());
        // Nothing missing means the controller stays in InitialState and only onAllGranted runs.
        if (filterNotGranted.isEmpty()) {
            this.onAllGranted.invoke();
            return;
        }
        PermissionController permissionController = (PermissionController) this.controller.getValue();
        CheckingState checkingState = new CheckingState(filterNotGranted, false, false, 0);
        permissionController.setState(checkingState);
    }

    /**
     * Despite its name, this returns the items for which isSkipped is false, whatever their grant
     * state; callers pass the result through filterNotGranted.
     */
    public final Set<PermissionItem> getNotGrantedPermissions() {
        Function1<PermissionItem, Boolean> skipped = this.isSkipped;
        ArrayList<PermissionItem> arrayList = new ArrayList<>();
        for (PermissionItem permissionItem : this.permissions) {
            if (!skipped.invoke(permissionItem)) {
                arrayList.add(permissionItem);
            }
        }
        return CollectionsKt.toSet(arrayList);
    }

    /**
     * Returns, per group, whether every item in it is granted, in first-seen group order. It
     * returns an empty map when the screen has no context.
     */
    public final Map getGrantedByGroup() {
        if (this.screen.getContext() != null) {
            LinkedHashMap<String, List<PermissionItem>> map = new LinkedHashMap<>();
            for (PermissionItem item : this.permissions) {
                String group = item.group.getValue();
                List<PermissionItem> groupItems = map.get(group);
                if (groupItems == null) {
                    groupItems = new ArrayList<>();
                    map.put(group, groupItems);
                }
                groupItems.add(item);
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                List<PermissionItem> list = (List) entry.getValue();
                boolean z = true;
                // Stops at the first missing item in a group. For example, a group with a granted
                // camera item and a denied microphone item maps to false. A group whose items all
                // have a null permission and are not notifications maps to true.
                for (PermissionItem permissionItem : list) {
                    boolean z2 = true;
                    if (permissionItem instanceof NotificationsPermission) {
                        z2 = com.ixrevan.sns.internal.core.common.NotificationUtils.isChannelEnabled(this.screen.requireContext(), ((NotificationsPermission) permissionItem).channelId);
                    } else {
                        String str = permissionItem.permission;
                        // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) counts as
                        // missing; an item with no permission string counts as granted.
                        if (str != null && ContextCompat.checkSelfPermission(this.screen.requireContext(), str) != 0) {
                            z2 = false;
                        }
                    }
                    if (!z2) {
                        z = false;
                        break;
                    }
                }
                linkedHashMap.put(key, Boolean.valueOf(z));
            }
            return linkedHashMap;
        }
        return MapsKt.emptyMap();
    }

    /**
     * Keeps only the items that are currently missing. A NotificationsPermission counts as missing
     * when its channel is disabled, other items when their permission string is denied, and items
     * with a null string are always dropped.
     */
    public final Set<PermissionItem> filterNotGranted(Set<PermissionItem> set) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : set) {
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

    public static final void onPositiveClick(Permission permission, PermissionRequestHandler permissionRequestHandler, DialogInterface dialogInterface, int i) {
        String str = permission.permission;
        if (str != null) {
            // If the system still allows a rationale, the permission can be requested again
            // directly, so only that one permission is relaunched without leaving the app.
            if (!permissionRequestHandler.screen.shouldShowRequestPermissionRationale(str)) {
                str = null;
            }
            if (str != null) {
                ActivityResultLauncher<String[]> resultLauncher = permissionRequestHandler.launcher;
                if (resultLauncher != null) {
                    resultLauncher.launch(new String[]{str});
                }
                return;
            }
        }
        // Otherwise the flag is stored in the arguments bundle before leaving for settings, so
        // afterResume can tell that the user is coming back from there.
        com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag flag = permissionRequestHandler.waitingForReturnFromSettings;
        KProperty property = delegatedProperties[0];
        BaseBundle arguments = permissionRequestHandler.screen.getArguments();
        if (arguments != null) {
            arguments.putBoolean(permissionRequestHandler.uniqueKey(flag.key), true);
        }
        androidx.fragment.app.FragmentActivity requireActivity = permissionRequestHandler.screen.requireActivity();
        Intent intent = new Intent();
        // Opens this app's details page in system settings, identified by a package URI built from
        // the activity's package name.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        requireActivity.startActivity(intent);
    }

    public PermissionRequestHandler(com.ixrevan.sns.core.presentation.base.BaseViewModel2 baseViewModel2, Set<PermissionItem> set, Function0 faceDetectorInput, Function0 faceDetectorInput2, Function0 faceDetectorInput3, int i) {
        // When bit 0x10 of i is set, onAllGranted becomes returnUnit and faceDetectorInput2 is
        // ignored. The skip test is always neverGranted, so no item is excluded.
        this(baseViewModel2, set, faceDetectorInput, PermissionRequestHandler::neverGranted, (i & 0x10) != 0 ? PermissionRequestHandler::returnUnit : faceDetectorInput2, faceDetectorInput3);
    }

    public PermissionRequestHandler(com.ixrevan.sns.core.presentation.base.BaseViewModel2 baseViewModel2, Set<PermissionItem> set, Function0 faceDetectorInput, Function1<PermissionItem, Boolean> function1, Function0 faceDetectorInput2, Function0 faceDetectorInput3) {
        super(baseViewModel2);
        this.permissions = set;
        this.controllerFactory = faceDetectorInput;
        this.isSkipped = function1;
        this.onAllGranted = faceDetectorInput2;
        this.onCancel = faceDetectorInput3;
        this.controller = new LazyValue(new DispatchingProducer(25, this));
        this.name = "Permission";
        // The flag starts as false and is stored under the key PERMISSION_WAITING_FOR_SETTINGS.
        this.waitingForReturnFromSettings = new com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag("PERMISSION_WAITING_FOR_SETTINGS", false);
    }

    public PermissionRequestHandler(com.ixrevan.sns.internal.features.presentation.camera.CameraFragment cameraFragment, Set<PermissionItem> set, Function0 faceDetectorInput, Function1<PermissionItem, Boolean> function1, Function0 faceDetectorInput2, com.ixrevan.sns.internal.features.presentation.camera.CameraCancelAction cancelAction) {
        super(cameraFragment);
        this.permissions = set;
        this.controllerFactory = faceDetectorInput;
        this.isSkipped = function1;
        this.onAllGranted = faceDetectorInput2;
        this.onCancel = cancelAction;
        this.controller = new LazyValue(new DispatchingProducer(25, this));
        this.name = "Permission";
        this.waitingForReturnFromSettings = new com.ixrevan.sns.internal.core.presentation.common.ArgumentFlag("PERMISSION_WAITING_FOR_SETTINGS", false);
    }
}
