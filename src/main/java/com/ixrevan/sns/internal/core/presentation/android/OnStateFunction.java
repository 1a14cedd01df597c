/*
 * Bound callback that forwards controller states to a PermissionRequestHandler and decides the
 * next step whenever the state is a CheckingState. It filters the checked set down to the items
 * still not granted and optionally reports that to analytics. It then either finishes (resetting
 * to InitialState and running onAllGranted), launches the system request, feeds the result back
 * into the controller, or shows the handler's dialog.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnStateFunction extends FunctionReferenceImpl implements Function1 {
    public OnStateFunction(PermissionRequestHandler permissionRequestHandler) {
        super(1, permissionRequestHandler, PermissionRequestHandler.class, "onState", "onState(Lcom/ixrevan/sns/internal/core/presentation/android/PermissionController$State;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionControllerState permissionControllerState = (PermissionControllerState) obj;
        PermissionRequestHandler permissionRequestHandler = (PermissionRequestHandler) this.receiver;
        Collection permissionNames = null;
        // Any state other than CheckingState falls through and simply returns Unit.
        CheckingState checkingState = permissionControllerState instanceof CheckingState ? (CheckingState) permissionControllerState : null;
        if (checkingState != null) {
            Set notGrantedPermissions = permissionRequestHandler.filterNotGranted(checkingState.permissions);
            boolean isEmpty = notGrantedPermissions.isEmpty();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : notGrantedPermissions) {
                if (obj2 instanceof Permission) {
                    arrayList.add(obj2);
                }
            }

            // True when none of the not-granted items is a Permission instance; such items then do
            // not block completion once runtime permissions were asked.
            boolean noRuntimePermissionsMissing = CollectionsKt.toSet(arrayList).isEmpty();

            // Analytics receive hasAllPermissions only when the controller marked the set as
            // changed, so an unchanged set across attempts produces no new event.
            if (checkingState.permissionsChanged) {
                AnalyticsDelegate analyticsDelegate = permissionRequestHandler.screen.getAnalyticsDelegate();
                AnalyticsDelegate.track(analyticsDelegate, Collections.singletonMap("hasAllPermissions", Boolean.valueOf(isEmpty)));
            }
            // Example: with not-granted {A}, asked=false and A carrying a permission name, the
            // launcher starts for A. With asked=true and A a Permission, showDialog runs. With
            // asked=true and no not-granted item being a Permission, it finishes the same way as
            // the empty case.
            if (!isEmpty) {

                boolean askedForRuntime = checkingState.askedForRuntimePermissions;
                if (!askedForRuntime || !noRuntimePermissionsMissing) {
                    if (!askedForRuntime) {
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        Iterator<PermissionItem> it = notGrantedPermissions.iterator();
                        while (it.hasNext()) {
                            PermissionItem permissionItem = it.next();

                            String str = permissionItem.permission;
                            // Items without a runtime permission name are skipped and never sent
                            // to the launcher.
                            if (str != null) {
                                arrayList2.add(str);
                            }

                        }

                        if (!arrayList2.isEmpty()) {
                            permissionNames = arrayList2;
                        }

                        // Without names, the else branch hands the recomputed not-granted set back
                        // to onPermissionsUpdated with true, which sets askedForRuntimePermissions
                        // and increments attempt, so the next CheckingState takes the asked
                        // branch.
                        if (permissionNames != null) {
                            ActivityResultLauncher activityResultLauncher = permissionRequestHandler.launcher;
                            // With no launcher nothing is launched and the state stays as it is.
                            if (activityResultLauncher != null) {
                                activityResultLauncher.launch(permissionNames.toArray(new String[0]));
                            }

                        } else {
                            ((PermissionController) permissionRequestHandler.controller.getValue()).onPermissionsUpdated(permissionRequestHandler.filterNotGranted(permissionRequestHandler.getNotGrantedPermissions()), true);

                        }
                    } else {
                        permissionRequestHandler.showDialog();
                    }
                } else {
                    ((PermissionController) permissionRequestHandler.controller.getValue()).setState(InitialState.INSTANCE);
                    permissionRequestHandler.onAllGranted.invoke();

                }
            } else {
                ((PermissionController) permissionRequestHandler.controller.getValue()).setState(InitialState.INSTANCE);
                permissionRequestHandler.onAllGranted.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
