package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.nfc.NfcConfig;
import com.ixrevan.sns.internal.nfc.NfcDefaults;

import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jmrtd.BACKey;
import org.jmrtd.PassportService;

/**
 * The body of {@link LegacyMrtdReadUseCase#read}: opens the chip with the MRZ's access key (BAC,
 * through JMRTD) and reads the files that the server's NFC config names, reporting progress as
 * each one is read. Any exception but a cancellation (a refused access too) becomes MrtdReadFailed.
 */
public final class MrtdReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IsoDep isoDep;
    public int label;
    public final Function1 onProgress;
    public final LegacyMrtdReadUseCase useCase;

    public MrtdReadCoroutine(LegacyMrtdReadUseCase legacyMrtdReadUseCase, IsoDep isoDep, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.useCase = legacyMrtdReadUseCase;
        this.isoDep = isoDep;
        this.onProgress = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MrtdReadCoroutine(this.useCase, this.isoDep, this.onProgress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MrtdReadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(obj);
        BasicMrtdDocument settings = this.useCase.settings;
        NfcConfig config = LegacyMrtdReadUseCase.parseConfig(this.useCase, settings.nfcConfig);
        PassportService service = new PassportService(new IsoDepCardService(this.isoDep), PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
        try {
            service.open();
            service.sendSelectApplet(false);
            service.doBAC(new BACKey(settings.documentNumber, settings.birthDate, settings.expiryDate));
            this.onProgress.invoke(10);
            int done = 0;
            for (String file : config.files) {
                try (InputStream in = service.getInputStream(NfcDefaults.defaults.get(file))) {
                    while (in.read() >= 0) {
                        // The whole file is read, block by block, through secure messaging.
                    }
                }
                done++;
                this.onProgress.invoke(10 + 90 * done / config.files.size());
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return new MrtdReadFailed(e);
        } finally {
            service.close();
        }
        return MrtdReadSuccess.INSTANCE;
    }
}
