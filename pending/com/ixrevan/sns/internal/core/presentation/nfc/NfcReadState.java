package com.ixrevan.sns.internal.core.presentation.nfc;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.common.StateHolder;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdInfo;

import kotlin.jvm.functions.Function1;

import unnamed.CombinedFlow;
import unnamed.ErrorLogger;
import unnamed.FlowOperators;
import unnamed.PropertyRef;
import unnamed.RingBufferReader;
import unnamed.SharingPolicy;
import unnamed.StateStore;
import unnamed.TaskHandle;
import unnamed.TaskScope;
import unnamed.ValueStream;

/**
 * Keeps the NFC read attempt count, failure flags, progress and reading step in the given
 * StateStore under fixed keys. The exposed state combines only the reading step and the progress.
 */
public final class NfcReadState implements StateHolder {
    // Property references of the persisted values, in the order attempt, hasFailedAttempts,
    // isLastErrorAccessRejected, progress, readingStep.
    public static final PropertyRef[] delegatedProperties = {Reflections.propertyOf(NfcReadState.class, "attempt", "getAttempt()I", 0), Reflections.propertyOf(NfcReadState.class, "hasFailedAttempts", "getHasFailedAttempts()Z", 0), Reflections.propertyOf(NfcReadState.class, "isLastErrorAccessRejected", "isLastErrorAccessRejected()Z", 0), Reflections.propertyOf(NfcReadState.class, "progress", "getProgress()I", 0), Reflections.propertyOf(NfcReadState.class, "readingStep", "getReadingStep()Lcom/ixrevan/sns/internal/core/presentation/nfc/NfcReadController$ReadingStep;", 0)};
    public final PersistedValue attemptState;
    public final String documentKind;
    public final PersistedValue failedAttemptsState;
    public final PersistedValue lastErrorRejectedState;
    public final MrtdInfo mrtdInfo;
    public TaskHandle readJob;
    public final Function1 onResult;
    public final PersistedValue progressState;
    public final PersistedValue readingStepState;
    public final TaskScope scope;
    public final String sessionId;
    public final RingBufferReader stateFlow;

    public NfcReadState(TaskScope scope, StateStore stateStore, MrtdDocument mrtdDocument, MrtdInfo mrtdInfo, Function1 function1) {
        this.scope = scope;
        this.mrtdInfo = mrtdInfo;
        this.onResult = function1;
        String kind;
        // Only basic and Kinegram documents are supported. Any other document type makes
        // construction end in an exception.
        if (mrtdDocument instanceof BasicMrtdDocument) {
            kind = "basic";
        } else {
            if (!(mrtdDocument instanceof KinegramMrtdDocument)) {
                ErrorLogger.fail();
                throw null;
            }
            kind = "kinegram";
        }
        this.documentKind = kind;
        KinegramMrtdDocument kinegramMrtdDocument = mrtdDocument instanceof KinegramMrtdDocument ? (KinegramMrtdDocument) mrtdDocument : null;
        // Only Kinegram documents carry a session id. For basic documents it stays null and is
        // left out of the analytics context.
        this.sessionId = kinegramMrtdDocument != null ? kinegramMrtdDocument.sessionId : null;
        this.attemptState = new PersistedValue(stateStore, "STATE_ATTEMPT", Integer.valueOf(mrtdDocument.getAttempt()), false);
        this.failedAttemptsState = new PersistedValue(stateStore, "STATE_HAS_FAILED_ATTEMPTS", false, false);
        this.lastErrorRejectedState = new PersistedValue(stateStore, "STATE_IS_LAST_ERROR_ACCESS_REJECTED", false, false);
        Integer valueOf = 0;
        this.progressState = new PersistedValue(stateStore, "STATE_PROGRESS", valueOf, false);
        // A document that already has attempts (attempt > 0) starts in LISTENING so that reading
        // resumes. With 0 attempts it starts IDLE.
        this.readingStepState = new PersistedValue(stateStore, "STATE_NFC_READING_STEP", mrtdDocument.getAttempt() > 0 ? NfcReadController.ReadingStep.LISTENING : NfcReadController.ReadingStep.IDLE, false);
        PropertyRef[] properties = delegatedProperties;
        PropertyRef readingStepProperty = properties[4];
        // The observed streams start from the currently resolved values, so the combined state has
        // a value before any change.
        ValueStream readingStepFlow = stateStore.observe("STATE_NFC_READING_STEP", (NfcReadController.ReadingStep) this.readingStepState.resolve());
        PropertyRef progressProperty = properties[3];
        ValueStream progressFlow = stateStore.observe("STATE_PROGRESS", ((Number) this.progressState.resolve()).intValue());
        // Emits a new mapped state whenever either the reading step or the progress changes.
        this.stateFlow = FlowOperators.toState(new CombinedFlow(readingStepFlow, progressFlow, new ReadingStepMapper(null)), scope, SharingPolicy.DEFAULT, null);
    }

    public final int getAttempt() {
        PropertyRef attemptProperty = delegatedProperties[0];
        return ((Number) this.attemptState.resolve()).intValue();
    }

    /**
     * Cancels any running read before resetting progress to 0 and the step to IDLE. The attempt
     * count is kept.
     */
    public final void stopReading() {
        TaskHandle job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }
        this.readJob = null;
        PersistedValue persistedValue = this.progressState;
        PropertyRef[] properties = delegatedProperties;
        PropertyRef progressProperty = properties[3];
        Integer num = 0;
        persistedValue.store.put(persistedValue.key, num);
        NfcReadController.ReadingStep step = NfcReadController.ReadingStep.IDLE;
        PersistedValue readingStep = this.readingStepState;
        PropertyRef readingStepProperty = properties[4];
        readingStep.store.put(readingStep.key, step);
    }

    /**
     * Same reset as stopReading, but leaves the step at LISTENING so the next discovered tag
     * starts a read.
     */
    public final void startReading() {
        TaskHandle job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }
        this.readJob = null;
        PersistedValue persistedValue = this.progressState;
        PropertyRef[] properties = delegatedProperties;
        PropertyRef progressProperty = properties[3];
        Integer num = 0;
        persistedValue.store.put(persistedValue.key, num);
        NfcReadController.ReadingStep step = NfcReadController.ReadingStep.LISTENING;
        PersistedValue readingStep = this.readingStepState;
        PropertyRef readingStepProperty = properties[4];
        readingStep.store.put(readingStep.key, step);
    }

    @Override
    public final RingBufferReader getState() {
        return this.stateFlow;
    }
}
