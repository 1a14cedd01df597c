/*
 * Extends the photo preview presenter for proof of address with one decision: whether continuing
 * fires DocumentEvent or calls proceed. shouldSkip starts true. It is refreshed from dataSource
 * each time processDocument runs, before the base processing, so onReadyToContinue uses the latest
 * value read. Preparation runs prepareDocument and then loadRequiredData, one after the other.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.DocumentPolicy
import com.ixrevan.sns.internal.features.domain.PoaStatusRepository
import com.ixrevan.sns.internal.features.domain.documents.DocumentDescriptionMapper
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdSettings
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewPresenter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentCapturePresenter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentEvent
import com.ixrevan.sns.internal.log.LogHolder

internal class ProofOfAddressViewModel(
    document: Document,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    domainDependencies: DomainDependencies,
    documentPolicy: DocumentPolicy,
    captureServicePresenter: DocumentCapturePresenter,
    mrtdSettings: MrtdSettings,
    private val dataSource: PoaStatusRepository,
    documentDescriptionMapper: DocumentDescriptionMapper,
) : PhotoPreviewPresenter(
    document,
    savedStateHandle,
    commonRepository,
    dynamicRepository,
    domainDependencies,
    captureServicePresenter,
    documentDescriptionMapper,
    documentPolicy,
    mrtdSettings
) {

    override fun getDocumentType(): String = document.type.value

    /**
     * Defaults to true, so DocumentEvent is fired unless dataSource has returned shouldSkip false.
     */
    private var shouldSkip: Boolean = true

    init {
        LogHolder.logger.i("SNSProofOfAddressOld", "Proof of Address document is created")
    }

    /**
     * Both calls suspend in sequence, so prepareDocument finishes before loadRequiredData starts.
     */
    override suspend fun onPrepare() {
        prepareDocument()
        loadRequiredData()
    }

    override suspend fun processDocument(applicant: Applicant, documentSelection: DocumentSourceSelection) {
        // A failed Result or a null shouldSkip leaves the current value; for example, a failure on
        // the first call keeps true.
        dataSource.loadDocumentData().getOrNull()?.shouldSkip?.let { shouldSkip = it }
        super.processDocument(applicant, documentSelection)
    }

    override fun onReadyToContinue() {
        // Reads whatever the last processDocument stored, or the default true if none has run.
        if (shouldSkip) {
            fireEvent(DocumentEvent)
        } else {
            proceed()
        }
    }

}
