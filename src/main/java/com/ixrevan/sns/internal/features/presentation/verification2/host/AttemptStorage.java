/*
 * Keeps the latest verification attempt, a HostState, in the SavedStateHandle under the key
 * latestVerificationAttempt. Reads go through PersistedValue.resolve, and writes set that key on
 * the PersistedValue's storage. latestAttemptDelegate exposes the handle's StateFlow for the key,
 * which starts as null.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlow;

public final class AttemptStorage {
    public static final KProperty[] $$delegatedProperties = {Reflections.propertyOf(AttemptStorage.class, "latestAttempt", "getLatestAttempt()Lcom/ixrevan/sns/internal/features/presentation/verification2/host/HostState;", 0)};
    public final StateFlow latestAttemptDelegate;
    public final PersistedValue latestAttemptState;

    public AttemptStorage(SavedStateHandle savedStateHandle) {
        this.latestAttemptState = new PersistedValue(savedStateHandle, "latestVerificationAttempt", null, false);
        // Uses the same key string that latestAttemptState was built with, so both fields refer to
        // one saved entry.
        this.latestAttemptDelegate = savedStateHandle.getStateFlow("latestVerificationAttempt", null);
    }

    public HostState getLatestAttempt() {
        // The cast throws ClassCastException if a value of another type is stored under the key.
        return (HostState) this.latestAttemptState.resolve();
    }

    public void setLatestAttempt(HostState attempt) {
        this.latestAttemptState.storage.set(this.latestAttemptState.key, attempt);
    }
}
