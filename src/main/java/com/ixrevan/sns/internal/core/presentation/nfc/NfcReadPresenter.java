/*
 * Turns NFC reader mode on and off for a screen and starts a chip read when a tag with IsoDep
 * appears. Two flags decide whether to listen: shouldListen, set from the observed read state, and
 * isResumed, set through the resume callback. updateListening combines them into the wanted
 * adapter, or null, and updateReaderMode moves from the current adapter to that one. Each usable
 * tag cancels any running read job, adds one to the persisted attempt count, sends a started
 * NfcScan analytics event, resets progress to 0 with step READING, and launches a new read
 * coroutine on the state's scope. The read state comes from the supplied factory through a lazy
 * holder.
 */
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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

public final class NfcReadPresenter extends ScreenLifecycleNode {
    /**
     * Reader mode is enabled only when isResumed and shouldListen are both true; nfcAdapter holds
     * the adapter reader mode is currently enabled on, or null when it is off.
     */
    public boolean isResumed;
    public NfcAdapter nfcAdapter;
    public boolean shouldListen;
    public final String logTag;
    public final NfcDialog presenceChecker;
    public final Lazy readController;
    public final int readerFlags;
    public final Bundle readerExtras;
    public final NfcAdapter.ReaderCallback readerCallback;

    public NfcReadPresenter(MrtdPreviewFragment mrtdPreviewFragment, Function0 faceDetectorInput, Function0 faceDetectorInput2) {
        super(mrtdPreviewFragment, null);
        this.logTag = "NfcRead";
        this.presenceChecker = new NfcDialog(this, new NfcReadCallbacks(this, 0), faceDetectorInput2);
        // The factory runs only on the first getValue, so every later call in this presenter sees
        // the same state object.
        this.readController = LazyKt.lazy(faceDetectorInput);
        // NFC-A and NFC-B reader flags
        this.readerFlags = 3;
        Bundle bundle = new Bundle();
        // presence check delay in milliseconds
        bundle.putInt("presence", 250);
        this.readerExtras = bundle;
        // The callback is kept in a field so the same instance is passed to every enableReaderMode
        // call.
        this.readerCallback = tag -> onTagDiscovered(this, tag);
    }

    public static final void onTagDiscovered(NfcReadPresenter presenter, Tag tag) {
        presenter.logLifecycle("Got NFC tag");
        // A null tag, or one whose tech list lacks IsoDep, is ignored, with no state change and no
        // event sent.
        if (tag != null) {
            String[] techList = tag.getTechList();
            if (techList != null && ArraysKt.contains(techList, "android.nfc.tech.IsoDep")) {
                IsoDep isoDep = IsoDep.get(tag);
                presenter.logLifecycle("Got IsoDep tag");
                NfcReadState stateData = (NfcReadState) presenter.readController.getValue();
                Job job = stateData.readJob;
                // Cancelling first keeps at most one read job running; a new tag restarts the read
                // instead of running beside the old one.
                if (job != null) {
                    job.cancel(null);
                }
                stateData.readJob = null;
                // The count is raised before the event is built, so the event reports the new
                // number: a stored 2 becomes 3 and "attempt" = 3 is sent.
                int attempt = stateData.getAttempt() + 1;
                PersistedValue attemptState = stateData.attemptState;
                KProperty1[] properties = NfcReadState.delegatedProperties;
                KProperty1 attemptProperty = properties[0];
                Integer attemptValue = attempt;
                attemptState.storage.set(attemptState.key, attemptValue);
                AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder()
                        .action(PrimaryAction.NfcScan);
                eventBuilder.states.add(PrimaryActionState.Started);
                Integer currentAttempt = stateData.getAttempt();
                Pair attemptEntry = new Pair("attempt", currentAttempt);
                String documentKind = stateData.documentKind;
                Pair readerEntry = new Pair("reader", documentKind);
                String sessionId = stateData.sessionId;
                // filterNotNull drops the sessionId pair when there is none, so basic documents
                // send only attempt and reader.
                eventBuilder.setParams(MapsKt.toMap((Iterable) ArraysKt.filterNotNull(new Pair[]{attemptEntry, readerEntry, sessionId != null ? new Pair("sessionId", sessionId) : null})));
                eventBuilder.send(false);
                PersistedValue progressState = stateData.progressState;
                KProperty1 progressProperty = properties[3];
                Integer progress = 0;
                progressState.storage.set(progressState.key, progress);
                NfcReadController$ReadingStep step = NfcReadController$ReadingStep.READING;
                PersistedValue readingStepState = stateData.readingStepState;
                KProperty1 readingStepProperty = properties[4];
                readingStepState.storage.set(readingStepState.key, step);
                // The job is stored so the next tag, startReading or stopReading can cancel it.
                stateData.readJob = BuildersKt.launch(stateData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NfcReadCoroutine(stateData, isoDep).run(continuation));
            }
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.logTag;
    }

    @Override
    public final void afterCreateView() {
        // Subscribes to state changes, then applies the current listening flags at once.
        observeState((NfcReadState) this.readController.getValue(), new NfcReadCallbacks(this, 1));
        updateListening();
    }

    @Override
    public final void afterDestroyView() {
        // Passing null disables reader mode if it is on, so the activity is not left in reader
        // mode once the view is gone.
        updateReaderMode((NfcAdapter) null);
    }

    public final void updateListening() {
        boolean listen = this.shouldListen;
        NfcAdapter defaultAdapter;
        // Only the case with both flags true yields an adapter; every other case yields null,
        // which turns reader mode off.
        if (listen && this.isResumed) {
            defaultAdapter = NfcAdapter.getDefaultAdapter(this.screen.requireContext());
        } else {
            if (listen && !this.isResumed) {
                this.presenceChecker.showDialog();
            }
            defaultAdapter = null;
        }
        updateReaderMode(defaultAdapter);
    }

    /**
     * Records the screen's resumed flag and then re-evaluates reader mode.
     */
    public static final Unit onResumedChanged(NfcReadPresenter presenter, boolean resumed) {
        presenter.isResumed = resumed;
        presenter.updateListening();
        return Unit.INSTANCE;
    }

    public final void updateReaderMode(NfcAdapter nfcAdapter) {
        NfcAdapter nfcAdapter2 = this.nfcAdapter;
        // The same adapter, including null for both, means there is nothing to do, so repeated
        // calls neither disable nor re-enable reader mode.
        if (nfcAdapter2 == nfcAdapter) {
            return;
        }
        // The old adapter is disabled before the new one is enabled. Either step may throw; the
        // exception is only logged, and the field below is still set to the requested adapter.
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
        // An unchanged value returns early, so only real changes are logged and re-run
        // updateListening.
        if (this.shouldListen == z) {
            return;
        }
        logLifecycle("NFC should listen: " + z);
        this.shouldListen = z;
        updateListening();
    }

    public static final Unit onStateChanged(NfcReadPresenter presenter, NfcEvent state) {
        // Listening stays on both while waiting for a tag and while a read is under way; any other
        // state turns it off.
        presenter.setShouldListen(state == ReadingListeningState.INSTANCE || state instanceof StateReading);
        return Unit.INSTANCE;
    }
}
