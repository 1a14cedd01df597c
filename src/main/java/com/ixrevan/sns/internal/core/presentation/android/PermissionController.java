/*
 * Keeps the permission flow's state in a SavedStateHandle under one key and exposes it as a
 * StateFlow read from that same key, so setState writes reach collectors. onPermissionsUpdated
 * advances a CheckingState and leaves any other state untouched.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.common.StateHolder;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.StateFlow;

public final class PermissionController implements StateHolder {

    public static final KProperty[] delegatedProperties = {Reflections.propertyOf(PermissionController.class, "_state", "get_state()Lcom/ixrevan/sns/internal/core/presentation/android/PermissionController$State;", 0)};
    public final PersistedValue stateHolder;

    public final StateFlow stateFlow;

    public PermissionController(SavedStateHandle savedStateHandle) {
        this.stateHolder = new PersistedValue(savedStateHandle, "PERMISSION_CONTROLLER_STATE", InitialState.INSTANCE, false);
        // Uses the same key as stateHolder, seeded with its current value.
        this.stateFlow = savedStateHandle.getStateFlow("PERMISSION_CONTROLLER_STATE", (PermissionControllerState) this.stateHolder.resolve());
    }

    public final void onPermissionsUpdated(Set set, boolean z) {
        PersistedValue persistedValue = this.stateHolder;
        PermissionControllerState permissionControllerState = (PermissionControllerState) persistedValue.resolve();
        CheckingState checkingState = permissionControllerState instanceof CheckingState ? (CheckingState) permissionControllerState : null;
        // Calls arriving in any other state are dropped.
        if (checkingState == null) {
            return;
        }
        // Mask 2 keeps askedForRuntimePermissions and takes the new set, attempt+1 and a changed
        // flag. For example, going from {A,B} to {A} at attempt 1 gives permissions {A}, changed
        // true, attempt 2.
        CheckingState checkingState2 = CheckingState.copy(checkingState, set, !Intrinsics.areEqual(checkingState.permissions, set), checkingState.attempt + 1, 2);
        if (z) {
            // Mask 13 keeps everything but askedForRuntimePermissions, which copy forces to true.
            checkingState2 = CheckingState.copy(checkingState2, null, false, 0, 13);
        }
        setState(checkingState2);
    }

    @Override
    public final StateFlow getState() {
        return this.stateFlow;
    }

    public final void setState(PermissionControllerState permissionControllerState) {
        PersistedValue persistedValue = this.stateHolder;
        // Writes straight to the handle under the shared key, so the StateFlow obtained from
        // getStateFlow emits the new value.
        persistedValue.storage.set(persistedValue.key, permissionControllerState);
    }
}
