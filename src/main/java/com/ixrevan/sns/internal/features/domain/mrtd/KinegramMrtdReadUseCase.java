/*
 * Reads an MRTD chip over NFC with the Kinegram reader library, configured from
 * KinegramMrtdDocument settings. A reader is built from the settings' licence file, public key
 * file and kid. read hands the IsoDep connection and the callback to a KinegramReadCoroutine
 * running on the IO dispatcher. logReadError sends failures to the debug log.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.log.LogHolder;
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReader;
import com.ixrevan.sns.nfc.api.SNSKinegramNfcDocumentReaderFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import unnamed.DispatchingProducer;
import unnamed.LazyValue;
import unnamed.UnitFactory;

public final class KinegramMrtdReadUseCase extends MrtdInfo {
    public final KinegramMrtdDocument settings;
    /**
     * Holds a LazyValue whose producer is a DispatchingProducer bound to this instance.
     */
    public final Lazy readerLazy;

    public KinegramMrtdReadUseCase(ApplicantRepositoryHolder applicantRepositoryHolder, CommonRepository commonRepository, KinegramMrtdDocument kinegramMrtdDocument) {
        super(applicantRepositoryHolder, commonRepository);
        this.settings = kinegramMrtdDocument;
        DispatchingProducer producer = new DispatchingProducer(29, this);
        this.readerLazy = new LazyValue(producer);
    }

    /**
     * Takes the use case explicitly and reads only its settings; the three values go to the
     * factory in the order licence, public key, kid.
     */
    public static final SNSKinegramNfcDocumentReader createReader(KinegramMrtdReadUseCase kinegramMrtdReadUseCase) {
        SNSKinegramNfcDocumentReaderFactory factory = SNSKinegramNfcDocumentReaderFactory.INSTANCE;
        KinegramMrtdDocument settings = kinegramMrtdReadUseCase.settings;
        return factory.create(settings.licenceFile, settings.publicKeyFile, settings.kid, new UnitFactory(24));
    }

    @Override
    public final Object read(IsoDep isoDep, Function1 function1, Continuation nfcReadCoroutine) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // withContext moves the read onto the IO dispatcher and suspends the caller until
        // KinegramReadCoroutine finishes, returning its result or rethrowing its failure.
        return BuildersKt.withContext(Dispatchers.getIO(), new KinegramReadCoroutine(this, isoDep, function1, null), nfcReadCoroutine);
    }

    /**
     * Logs at debug level under the ReadMRTDUseCase tag, the same tag the legacy reader uses.
     */
    public static final Unit logReadError(String str, Throwable th) {
        LogHolder.logger.d("ReadMRTDUseCase", str, th);
        return Unit.INSTANCE;
    }
}
