package com.ixrevan.sns.internal.features.domain.mrtd

import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository

/** What the chip screen does with a document whose chip was read. */
interface MrtdInteractor {
    /** Sends the chip's [files] (by name) of [document] to the backend, which completes the step; returns the applicant. */
    suspend fun submit(document: MrtdDocument, files: Map<String, ByteArray>): Applicant
}

/** [MrtdInteractor] over the SDK's applicant repository. */
class MrtdUseCase(private val component: DomainComponent) : MrtdInteractor {
    override suspend fun submit(document: MrtdDocument, files: Map<String, ByteArray>): Applicant =
        (component.applicantRepository.value as ApplicantRepository).submitMrtd(document.document.type.value, document.idDocType, document.country, files)
}
