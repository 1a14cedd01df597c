package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The body of {@link KinegramMrtdReadUseCase#read}: reads the chip with the Kinegram reader,
 * reports progress as the reader's status changes and turns the first result into
 * MrtdReadSuccess or MrtdReadFailed. Any exception but a cancellation becomes MrtdReadFailed too.
 */
public final class KinegramReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IsoDep isoDep;
    public int label;
    public final Function1 onProgress;
    public final KinegramMrtdReadUseCase useCase;

    public KinegramReadCoroutine(KinegramMrtdReadUseCase kinegramMrtdReadUseCase, IsoDep isoDep, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.useCase = kinegramMrtdReadUseCase;
        this.isoDep = isoDep;
        this.onProgress = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KinegramReadCoroutine(this.useCase, this.isoDep, this.onProgress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((KinegramReadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0 && this.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object result = obj;
        try {
            ResultKt.throwOnFailure(obj);
            if (this.label == 0) {
                // The reader is made on the first read and kept for later ones.
                SNSKinegramNfcDocumentReader reader = (SNSKinegramNfcDocumentReader) this.useCase.readerLazy.getValue();
                Flow states = FlowKt.onEach(reader.read(this.isoDep, this.useCase.settings.sessionId), new MrtdStateProgressCollector(this.useCase, this.onProgress, null));
                this.label = 1;
                // Status updates pass through to the progress collector until the first result.
                result = FlowKt.first(states, new MrtdStateResultFilter(null), this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return new MrtdReadFailed(e);
        }
        if (result instanceof SNSKinegramNfcDocumentReader.ResultError) {
            return new MrtdReadFailed(((SNSKinegramNfcDocumentReader.ResultError) result).error);
        }
        return MrtdReadSuccess.INSTANCE;
    }
}
