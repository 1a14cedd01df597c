/*
 * Turns each state from the Kinegram reader into a progress percentage for the callback given at
 * construction. invoke builds a fresh instance holding the state through create and runs
 * invokeSuspend at once. That body never suspends; it maps each known Status to a fixed value and
 * calls onProgress. States that are not a Status, and StatusUnknown, produce no call.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Maps reader status updates to a progress percentage and reports it. */
public final class MrtdStateProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it and casts it to a reader State.
     */
    public Object state;
    public final Function1 onProgress;
    public final KinegramMrtdReadUseCase useCase;

    public MrtdStateProgressCollector(KinegramMrtdReadUseCase kinegramMrtdReadUseCase, Function1 function1, Continuation continuation) {
        // Arity 2: the state and the continuation.
        super(2, continuation);
        this.useCase = kinegramMrtdReadUseCase;
        this.onProgress = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MrtdStateProgressCollector mrtdStateProgressCollector = new MrtdStateProgressCollector(this.useCase, this.onProgress, continuation);
        mrtdStateProgressCollector.state = obj;
        return mrtdStateProgressCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast fails for anything other than a reader State.
        return ((MrtdStateProgressCollector) create((SNSKinegramNfcDocumentReader.State) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        Object obj2 = (SNSKinegramNfcDocumentReader.State) this.state;
        if (obj2 instanceof SNSKinegramNfcDocumentReader.Status) {
            SNSKinegramNfcDocumentReader.Status status = (SNSKinegramNfcDocumentReader.Status) obj2;
            Integer progress;
            if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusConnectingToServer.INSTANCE)) {
                // Values climb in steps of 8, from 8 for connecting to the server up to 64 for
                // reading DG2.
                progress = 8;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadAtrInfo.INSTANCE)) {
                progress = 16;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusAccessControl.INSTANCE)) {
                progress = 24;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadSod.INSTANCE)) {
                progress = 32;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg14.INSTANCE)) {
                progress = 40;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusChipAuthentication.INSTANCE)) {
                progress = 48;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg1.INSTANCE)) {
                progress = 56;
            } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg2.INSTANCE)) {
                progress = 64;
            } else if (!Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg7.INSTANCE)
                    && !Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg11.INSTANCE)
                    && !Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg12.INSTANCE)
                    && !Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusReadDg15.INSTANCE)) {
                // After the shared 72 step the scale jumps to 84, then 92, then 100 for done.
                if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusPassiveAuthentication.INSTANCE)) {
                    progress = 84;
                } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusActiveAuthentication.INSTANCE)) {
                    progress = 92;
                } else if (Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusDone.INSTANCE)) {
                    progress = 100;
                } else {
                    if (!Intrinsics.areEqual(status, SNSKinegramNfcDocumentReader.StatusUnknown.INSTANCE)) {
                        // A Status subtype not listed here throws rather than being skipped, so a
                        // new reader status needs its own branch.
                        throw new NoWhenBranchMatchedException();
                    }
                    // StatusUnknown maps to no progress, so the callback is not invoked.
                    progress = null;
                }
            } else {
                // the optional data groups share one progress step
                progress = 72;
            }
            if (progress != null) {
                // For example, StatusReadDg12 matches none of the first eight checks and fails the
                // combined negated test, so it reports 72.
                this.onProgress.invoke(progress);
            }
        }
        // Returns Unit whether or not progress was reported.
        return Unit.INSTANCE;
    }
}
