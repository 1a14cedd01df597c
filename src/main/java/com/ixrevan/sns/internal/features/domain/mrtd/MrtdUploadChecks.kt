package com.ixrevan.sns.internal.features.domain.mrtd

import android.nfc.NfcAdapter
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement
import com.ixrevan.sns.internal.features.data.model.common.MrtdSeed
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument

/** The document's chip should be read but this device cannot: [throwable] ends the upload, none goes on without it. */
class NfcUnavailable(@JvmField val throwable: Throwable?)

/** Whether an uploaded document's chip can be read on this device. */
class MrtdScanUseCase(private val component: DomainComponent) {
    /** Null when there is no chip to read ([nfcData] null) or the device reads it; else why not. */
    fun check(document: Document, nfcData: String?): NfcUnavailable? {
        if (nfcData == null) return null
        return if (NfcAdapter.getDefaultAdapter(component.context) == null) NfcUnavailable(null) else null
    }
}

/** What a document's chip is read with, from the backend's answer to its pages. */
class MrtdReadUseCase(private val component: DomainComponent) {
    /** The seed of the first page with chip data; null when no page has any. */
    fun extract(document: Document, requirement: DocumentRequirement, pages: List<UploadedDocument>): Result<MrtdSeed?> =
        Result.success(pages.firstOrNull { it.nfcData != null }?.let { MrtdSeed(it.idDocType, it.country, it.nfcData!!) })
}
