package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.nfc.NfcConfig;
import com.ixrevan.sns.internal.nfc.NfcDefaults;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.sf.scuba.smartcards.CardServiceException;
import org.jmrtd.BACKey;
import org.jmrtd.PassportService;

/**
 * The body of {@link LegacyMrtdReadUseCase#read}: opens the chip with the MRZ's access key (BAC,
 * through JMRTD) and reads the files that the server's NFC config names, reporting progress as
 * each one is read, and keeps them (chipFiles) for the upload. A refused access becomes MrtdReadRejected;
 * any other exception but a cancellation becomes MrtdReadFailed.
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
        Map<String, byte[]> files = new LinkedHashMap<>();
        try {
            service.open();
            service.sendSelectApplet(false);
            try {
                service.doBAC(new BACKey(settings.documentNumber, settings.birthDate, settings.expiryDate));
            } catch (CardServiceException e) {
                return new MrtdReadRejected(e);
            }
            this.onProgress.invoke(10);
            int done = 0;
            for (String file : config.files) {
                try (InputStream in = service.getInputStream(NfcDefaults.defaults.get(file))) {
                    // The whole file is read, block by block, through secure messaging.
                    files.put(file, in.readAllBytes());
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
        this.useCase.chipFiles = files;
        return MrtdReadSuccess.INSTANCE;
    }
}
