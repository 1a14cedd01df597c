package com.ixrevan.sns.internal.core.presentation.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder;
import com.ixrevan.sns.internal.core.analytics.PrimaryAction;
import com.ixrevan.sns.internal.core.analytics.PrimaryActionState;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment;

import kotlin.Lazy;

import unnamed.ArrayUtils;
import unnamed.FaceDetectorInput;
import unnamed.LazyFactory;
import unnamed.MapUtils;
import unnamed.PropertyRef;
import unnamed.SerializerEntry;
import unnamed.TaskHandle;
import unnamed.Tasks;
import unnamed.UnitValue;

/**
 * Enables NFC reader mode only while the UI state asks to listen and the screen is resumed. Each
 * IsoDep tag starts a new read attempt.
 */
public final class NfcReadPresenter extends ScreenLifecycleNode {
    public boolean isResumed;
    public NfcAdapter nfcAdapter;
    public boolean shouldListen;
    public final String logTag;
    public final NfcDialog presenceChecker;
    public final Lazy readController;
    public final int readerFlags;
    public final Bundle readerExtras;
    public final NfcAdapter.ReaderCallback readerCallback;

    public NfcReadPresenter(MrtdPreviewFragment mrtdPreviewFragment, FaceDetectorInput faceDetectorInput, FaceDetectorInput faceDetectorInput2) {
        super(mrtdPreviewFragment, null);
        this.logTag = "NfcRead";
        this.presenceChecker = new NfcDialog(this, new NfcReadCallbacks(this, 0), faceDetectorInput2);
        this.readController = LazyFactory.create(faceDetectorInput);
        // NFC-A and NFC-B reader flags
        this.readerFlags = 3;
        Bundle bundle = new Bundle();
        // presence check delay in milliseconds
        bundle.putInt("presence", 250);
        this.readerExtras = bundle;
        this.readerCallback = tag -> onTagDiscovered(this, tag);
    }

    /**
     * A null tag, or a tag without IsoDep support, is ignored after logging. The order matters:
     * cancel the previous job, bump the attempt, report it, reset progress, switch to READING,
     * then launch the read.
     */
    public static final void onTagDiscovered(NfcReadPresenter presenter, Tag tag) {
        presenter.logLifecycle("Got NFC tag");
        if (tag != null) {
            String[] techList = tag.getTechList();
            if (techList != null && ArrayUtils.contains(techList, "android.nfc.tech.IsoDep")) {
                IsoDep isoDep = IsoDep.get(tag);
                presenter.logLifecycle("Got IsoDep tag");
                NfcReadState stateData = (NfcReadState) presenter.readController.getValue();
                TaskHandle job = stateData.readJob;
                if (job != null) {
                    job.cancel(null);
                }
                stateData.readJob = null;
                // Example: a stored attempt of 2 becomes 3, and the analytics event below reports
                // 3.
                int attempt = stateData.getAttempt() + 1;
                PersistedValue attemptState = stateData.attemptState;
                PropertyRef[] properties = NfcReadState.delegatedProperties;
                PropertyRef attemptProperty = properties[0];
                Integer attemptValue = attempt;
                attemptState.store.put(attemptState.key, attemptValue);
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder()
                        .withAction(PrimaryAction.NfcScan);
                eventBuilder.states.add(PrimaryActionState.Started);
                Integer currentAttempt = stateData.getAttempt();
                SerializerEntry attemptEntry = new SerializerEntry("attempt", currentAttempt);
                String documentKind = stateData.documentKind;
                SerializerEntry readerEntry = new SerializerEntry("reader", documentKind);
                String sessionId = stateData.sessionId;
                // filterNotNull drops the sessionId entry when there is no session id.
                eventBuilder.context = MapUtils.toMap(ArrayUtils.filterNotNull(new SerializerEntry[]{attemptEntry, readerEntry, sessionId != null ? new SerializerEntry("sessionId", sessionId) : null}));
                eventBuilder.post(false);
                PersistedValue progressState = stateData.progressState;
                PropertyRef progressProperty = properties[3];
                Integer progress = 0;
                progressState.store.put(progressState.key, progress);
                NfcReadController.ReadingStep step = NfcReadController.ReadingStep.READING;
                PersistedValue readingStepState = stateData.readingStepState;
                PropertyRef readingStepProperty = properties[4];
                readingStepState.store.put(readingStepState.key, step);
                // The job is kept so that the next tag, stopReading or startReading can cancel it.
                stateData.readJob = Tasks.launch(stateData.scope, null, new IsoDepReadTask(stateData, isoDep, null), 3);
            }
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.logTag;
    }

    @Override
    public final void afterCreateView() {
        observeState((NfcReadState) this.readController.getValue(), new NfcReadCallbacks(this, 1));
        updateListening();
    }

    @Override
    public final void afterDestroyView() {
        // Passing null turns reader mode off if it is on.
        updateReaderMode((NfcAdapter) null);
    }

    public final void updateListening() {
        boolean listen = this.shouldListen;
        NfcAdapter defaultAdapter;
        // The adapter is fetched only when both flags hold. getDefaultAdapter returns null on
        // devices without NFC, and then reader mode just stays off.
        if (listen && this.isResumed) {
            defaultAdapter = NfcAdapter.getDefaultAdapter(this.screen.requireContext());
        } else {
            // Listening is wanted but the screen is not resumed, so the dialog is shown and reader
            // mode is turned off.
            if (listen && !this.isResumed) {
                this.presenceChecker.showDialog();
            }
            defaultAdapter = null;
        }
        updateReaderMode(defaultAdapter);
    }

    public static final UnitValue onResumedChanged(NfcReadPresenter presenter, boolean resumed) {
        presenter.isResumed = resumed;
        presenter.updateListening();
        return UnitValue.INSTANCE;
    }

    public final void updateReaderMode(NfcAdapter nfcAdapter) {
        NfcAdapter nfcAdapter2 = this.nfcAdapter;
        // The same adapter object, or null twice, does nothing, so reader mode is not re-enabled
        // on every update.
        if (nfcAdapter2 == nfcAdapter) {
            return;
        }
        // Failures while disabling or enabling are only logged. The new adapter is recorded even
        // if enabling failed.
        if (nfcAdapter2 != null) {
            try {
                nfcAdapter2.disableReaderMode(this.screen.requireActivity());
                logLifecycle("Stopped NFC listening.");
            } catch (Exception e) {
                logError("Failed to stop NFC listening.", e);
            }
        }
        if (nfcAdapter != null) {
            try {
                nfcAdapter.enableReaderMode(this.screen.requireActivity(), this.readerCallback, this.readerFlags, this.readerExtras);
                logLifecycle("Started NFC listening.");
            } catch (Exception e2) {
                logError("Failed to start NFC listening.", e2);
            }
        }
        this.nfcAdapter = nfcAdapter;
    }

    public final void setShouldListen(boolean z) {
        // An unchanged value skips the log and the reader mode update.
        if (this.shouldListen == z) {
            return;
        }
        logLifecycle("NFC should listen: " + z);
        this.shouldListen = z;
        updateListening();
    }

    public static final UnitValue onStateChanged(NfcReadPresenter presenter, NfcReadUiState state) {
        // Listening stays on in both the listening and the reading UI states. Any other state
        // turns it off.
        presenter.setShouldListen(state instanceof NfcListeningUiState || state instanceof NfcReadingUiState);
        return UnitValue.INSTANCE;
    }
}
