/*
 * Holds the state of one NFC document read in a SavedStateHandle: the attempt count, two failure
 * flags, the progress and the reading step. Each value is a PersistedValue bound to a key in that
 * store; setters write through the store and getters resolve from it. The public state flow
 * combines the store's flows for the reading step and the progress through ReadingStepMapper. It
 * starts eagerly in the given scope and holds ReadingIdleState until the first combined value
 * arrives. startReading and stopReading cancel any running job and reset progress to 0, then set
 * the step to LISTENING or IDLE.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.common.StateHolder;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdInfo;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.SavedStateHandle;
import unnamed.ErrorLogger;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.reflect.KProperty1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class NfcReadState implements StateHolder {
    // Property references of the persisted values, in the order attempt, hasFailedAttempts,
    // isLastErrorAccessRejected, progress, readingStep.
    public static final KProperty1[] delegatedProperties = {Reflections.propertyOf(NfcReadState.class, "attempt", "getAttempt()I", 0), Reflections.propertyOf(NfcReadState.class, "hasFailedAttempts", "getHasFailedAttempts()Z", 0), Reflections.propertyOf(NfcReadState.class, "isLastErrorAccessRejected", "isLastErrorAccessRejected()Z", 0), Reflections.propertyOf(NfcReadState.class, "progress", "getProgress()I", 0), Reflections.propertyOf(NfcReadState.class, "readingStep", "getReadingStep()Lcom/ixrevan/sns/internal/core/presentation/nfc/NfcReadController$ReadingStep;", 0)};
    public final PersistedValue attemptState;
    /**
     * documentKind is "basic" or "kinegram" and is sent as the "reader" analytics parameter;
     * sessionId is set only for kinegram documents.
     */
    public final String documentKind;
    public final PersistedValue failedAttemptsState;
    public final PersistedValue lastErrorRejectedState;
    public final MrtdInfo mrtdInfo;
    /**
     * Holds the running read coroutine, or null; the presenter replaces it on each tag, and
     * startReading and stopReading clear it.
     */
    public Job readJob;
    public final Function1 onResult;
    public final PersistedValue progressState;
    public final PersistedValue readingStepState;
    public final CoroutineScope scope;
    public final String sessionId;
    public final StateFlow stateFlow;

    public NfcReadState(CoroutineScope scope, SavedStateHandle stateStore, MrtdDocument mrtdDocument, MrtdInfo mrtdInfo, Function1 function1) {
        this.scope = scope;
        this.mrtdInfo = mrtdInfo;
        this.onResult = function1;
        String kind;
        // Only the two document kinds are handled; any other type goes to
        // ErrorLogger.unexpectedBranch and construction does not complete.
        if (mrtdDocument instanceof BasicMrtdDocument) {
            kind = "basic";
        } else {
            if (!(mrtdDocument instanceof KinegramMrtdDocument)) {
                ErrorLogger.unexpectedBranch();
                throw null;
            }
            kind = "kinegram";
        }
        this.documentKind = kind;
        KinegramMrtdDocument kinegramMrtdDocument = mrtdDocument instanceof KinegramMrtdDocument ? (KinegramMrtdDocument) mrtdDocument : null;
        this.sessionId = kinegramMrtdDocument != null ? kinegramMrtdDocument.sessionId : null;
        // The attempt count is seeded from the document, so a document with attempt 0 begins at 0
        // and its first tag makes it 1.
        this.attemptState = new PersistedValue(stateStore, "STATE_ATTEMPT", Integer.valueOf(mrtdDocument.getAttempt()), false);
        this.failedAttemptsState = new PersistedValue(stateStore, "STATE_HAS_FAILED_ATTEMPTS", false, false);
        this.lastErrorRejectedState = new PersistedValue(stateStore, "STATE_IS_LAST_ERROR_ACCESS_REJECTED", false, false);
        Integer valueOf = 0;
        this.progressState = new PersistedValue(stateStore, "STATE_PROGRESS", valueOf, false);
        // A document already attempted (attempt > 0) starts in LISTENING rather than IDLE.
        this.readingStepState = new PersistedValue(stateStore, "STATE_NFC_READING_STEP", mrtdDocument.getAttempt() > 0 ? NfcReadController$ReadingStep.LISTENING : NfcReadController$ReadingStep.IDLE, false);
        KProperty1[] properties = delegatedProperties;
        KProperty1 readingStepProperty = properties[4];
        // These flows are read under the same keys the PersistedValues write, so every setter
        // reaches stateFlow; the resolved values serve as initial values if a key is absent.
        StateFlow readingStepFlow = stateStore.getStateFlow("STATE_NFC_READING_STEP", (NfcReadController$ReadingStep) this.readingStepState.resolve());
        KProperty1 progressProperty = properties[3];
        StateFlow progressFlow = stateStore.getStateFlow("STATE_PROGRESS", ((Number) this.progressState.resolve()).intValue());
        // Eager start begins collecting at once, so the flow keeps a current value even with no
        // subscribers.
        this.stateFlow = FlowKt.stateIn(FlowKt.combine(readingStepFlow, progressFlow, new ReadingStepMapper(null)), scope, SharingStarted.Companion.getEagerly(), ReadingIdleState.INSTANCE);
    }

    public final int getAttempt() {
        KProperty1 attemptProperty = delegatedProperties[0];
        return ((Number) this.attemptState.resolve()).intValue();
    }

    /**
     * Cancelling, clearing the job and then resetting leaves no job, progress 0 and step IDLE
     * afterwards, even when no job was running.
     */
    public final void stopReading() {
        Job job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }
        this.readJob = null;
        PersistedValue persistedValue = this.progressState;
        KProperty1[] properties = delegatedProperties;
        KProperty1 progressProperty = properties[3];
        Integer num = 0;
        persistedValue.storage.set(persistedValue.key, num);
        NfcReadController$ReadingStep step = NfcReadController$ReadingStep.IDLE;
        PersistedValue readingStep = this.readingStepState;
        KProperty1 readingStepProperty = properties[4];
        readingStep.storage.set(readingStep.key, step);
    }

    /**
     * Differs from stopReading only in the step it stores.
     */
    public final void startReading() {
        Job job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }
        this.readJob = null;
        PersistedValue persistedValue = this.progressState;
        KProperty1[] properties = delegatedProperties;
        KProperty1 progressProperty = properties[3];
        Integer num = 0;
        persistedValue.storage.set(persistedValue.key, num);
        NfcReadController$ReadingStep step = NfcReadController$ReadingStep.LISTENING;
        PersistedValue readingStep = this.readingStepState;
        KProperty1 readingStepProperty = properties[4];
        readingStep.storage.set(readingStep.key, step);
    }

    /** The read's progress (0 to 100), as NfcReadCoroutine reports it. */
    public final void setReadProgress(int progress) {
        this.progressState.storage.set(this.progressState.key, progress);
    }

    public final int getReadProgress() {
        // The cast and unboxing expect the key to hold an Integer.
        return (Integer) this.progressState.resolve();
    }

    /** The attempt under way (counted from 1). */
    public final int getAttemptNumber() {
        // Returns the same value as getAttempt, which the presenter raises by one for each tag.
        return getAttempt();
    }

    public final NfcReadController$ReadingStep getReadingStep() {
        return (NfcReadController$ReadingStep) this.readingStepState.resolve();
    }

    public final void setReadingStep(NfcReadController$ReadingStep step) {
        this.readingStepState.storage.set(this.readingStepState.key, step);
    }

    /** Whether a read has failed before, and whether the last one was refused access (a wrong MRZ). */
    public final boolean getHasFailedAttempts() {
        return (Boolean) this.failedAttemptsState.resolve();
    }

    /**
     * These flags are kept in the store only; stateFlow combines just the step and the progress.
     */
    public final void setHasFailedAttempts(boolean failed) {
        this.failedAttemptsState.storage.set(this.failedAttemptsState.key, failed);
    }

    public final boolean isLastErrorRejected() {
        return (Boolean) this.lastErrorRejectedState.resolve();
    }

    public final void setLastErrorRejected(boolean rejected) {
        this.lastErrorRejectedState.storage.set(this.lastErrorRejectedState.key, rejected);
    }

    @Override
    public final StateFlow getState() {
        return this.stateFlow;
    }
}
