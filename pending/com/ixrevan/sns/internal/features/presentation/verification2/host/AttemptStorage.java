package com.ixrevan.sns.internal.features.presentation.verification2.host;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;

import unnamed.dk3;
import unnamed.nw1;
import unnamed.uy3;

/**
 * Keeps the latest VerificationAttempt in saved state under "latestVerificationAttempt", starting
 * from null.
 */
public final class AttemptStorage {
    public static final nw1[] $$delegatedProperties = {Reflections.propertyOf(AttemptStorage.class, "latestAttempt", "getLatestAttempt()Lcom/ixrevan/sns/internal/features/presentation/verification2/host/VerificationAttempt;", 0)};
    public final uy3 latestAttemptDelegate;
    public final PersistedValue latestAttemptState;

    public AttemptStorage(dk3 savedStateHandle) {
        this.latestAttemptState = new PersistedValue(savedStateHandle, "latestVerificationAttempt", null, false);
        // Uses the same key as latestAttemptState above; keep both keys identical.
        this.latestAttemptDelegate = savedStateHandle.c("latestVerificationAttempt", null);
    }
}
