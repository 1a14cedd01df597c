/*
 * Collects each PermissionAction emitted to a PermissionsHandler and acts on it as a coroutine
 * block. create() builds a fresh instance per emitted value, and invokeSuspend then branches on
 * its type. A RequestRuntimePermissions value launches the system request, and a
 * ShowingSettingsDialog value shows the handler's dialog. Any other value is ignored.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object collectedValue;
    public final PermissionsHandler owner;

    public PermissionEventCollector(PermissionsHandler permissionsHandler, Continuation continuation) {
        super(2, continuation);
        this.owner = permissionsHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionAction permissionAction = (PermissionAction) obj;
        // Each emitted value gets its own instance, so collectedValue never leaks from one
        // emission to the next.
        return ((PermissionEventCollector) create(permissionAction, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionEventCollector permissionEventCollector = new PermissionEventCollector(this.owner, continuation);
        // The value is stored here because invokeSuspend receives only Unit and reads the action
        // back from this field.
        permissionEventCollector.collectedValue = obj;
        return permissionEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed result, before any permission work
        // begins.
        ResultKt.throwOnFailure(obj);
        PermissionAction permissionAction = (PermissionAction) this.collectedValue;
        if (permissionAction instanceof RequestRuntimePermissions) {
            PermissionsHandler permissionsHandler = this.owner;
            Collection<String> permissions = ((RequestRuntimePermissions) permissionAction).permissions;
            MutableStateFlow pendingAction = ((PermissionHandler) permissionsHandler.handler.getValue()).pendingAction;
            // pendingAction is set to AwaitingPermissionResult before launching, so the state is
            // already recorded when the result callback runs.
            pendingAction.setValue(AwaitingPermissionResult.INSTANCE);
            ActivityResultLauncher<String[]> resultLauncher = permissionsHandler.launcher;
            // The launcher is null before afterCreateView and after afterDestroyView; in those
            // windows the request is skipped, but pendingAction has already been updated.
            if (resultLauncher != null) {
                resultLauncher.launch(permissions.toArray(new String[0]));
            }
        } else if (permissionAction instanceof ShowingSettingsDialog) {
            this.owner.showDialog();
        }
        return Unit.INSTANCE;
    }
}
