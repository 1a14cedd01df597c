/*
 * Reads an MRTD chip over NFC, configured from BasicMrtdDocument settings, with repositories taken
 * from a DomainComponent. parseConfig turns the server's NFC config string into an NfcConfig. read
 * runs MrtdReadCoroutine on the IO dispatcher with the IsoDep connection and the callback.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.log.LogHolder;
import com.ixrevan.sns.internal.nfc.NfcConfig;
import com.ixrevan.sns.internal.nfc.NfcConfigParser;
import com.ixrevan.sns.internal.nfc.NfcDefaults;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class LegacyMrtdReadUseCase extends MrtdInfo {
    public final BasicMrtdDocument settings;

    public LegacyMrtdReadUseCase(DomainComponent domainComponent, BasicMrtdDocument basicMrtdDocument) {
        // Both repositories are taken from the component and cast to the types the base
        // constructor expects.
        super((ApplicantRepositoryHolder) domainComponent.applicantRepository.getValue(), (CommonRepository) domainComponent.commonRepository.getValue());
        this.settings = basicMrtdDocument;
    }

    /** Parses the server NFC config; falls back to the default config when it is empty or invalid. */
    public static final NfcConfig parseConfig(LegacyMrtdReadUseCase legacyMrtdReadUseCase, String str) {
        // Holds either the built NfcConfig or the Throwable caught while building it; the
        // instanceof check below tells them apart.
        Object config;
        try {
            List parse;
            if (str != null) {
                Map defaults = NfcDefaults.defaults;
                parse = NfcConfigParser.parse(str);
            } else {
                // A null string skips parsing, so the empty list leads to the plain NfcConfig()
                // below.
                parse = EmptyList.INSTANCE;
            }
            config = !parse.isEmpty() ? new NfcConfig(parse) : new NfcConfig();
        } catch (Throwable th) {
            config = th;
        }
        Throwable error = config instanceof Throwable ? (Throwable) config : null;
        if (error != null) {
            LogHolder.logger.d("ReadMRTDUseCase", "Failed to parse server config", error);
            config = new NfcConfig();
        }
        // A string whose parse throws is logged and gives NfcConfig(); only a non-empty parse
        // yields NfcConfig(parse).
        return (NfcConfig) config;
    }

    @Override
    public final Object read(IsoDep isoDep, Function1 function1, Continuation nfcReadCoroutine) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Same dispatch as the Kinegram reader, but the work is done by MrtdReadCoroutine.
        return BuildersKt.withContext(Dispatchers.getIO(), new MrtdReadCoroutine(this, isoDep, function1, null), nfcReadCoroutine);
    }
}
