/*
 * Uploads a recorded video selfie as an applicant document, using the shared upload base built
 * from the domain component's repositories. upload casts the generic action to the video selfie
 * type and delegates to uploadVideoSelfie, which picks the document type, attaches the phrase as a
 * request header and sends the video file in one call.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.common.toHeaderValue
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.IdDocType
import java.util.Collections

internal class VideoSelfieUploadAction(
    domainComponent: DomainComponent
) : BaseUploadAction(
    commonRepository = domainComponent.commonRepository.value,
    applicantRepository = domainComponent.applicantRepository.value,
    dynamicRepository = domainComponent.dynamicRepository.value,
) {

    init {
        // Forces the lazy settings repository to be created.
        domainComponent.settingsRepository.value
    }

    suspend fun uploadVideoSelfie(
        action: VideoSelfieActionData,
        applicant: Applicant,
        addDocSet: String
    ): List<UploadResult> {
        // Uses the type stored with the applicant's first capture result for this document type,
        // or the plain selfie type when there is none.
        val xidentityType = applicant.captureResultsOf(action.document.type).firstOrNull()?.xidentityType
            ?: IdDocType.Selfie.value

        val headers = Collections.singletonMap("X-Video-Selfie-Phrase", toHeaderValue(action.phrase))

        val uploadResult = applicantRepository.uploadDocument(
            addDocSet,
            action.videoFile,
            xidentityType,
            headers = headers,
            progressListener = null
        )

        // Exactly one result is returned, with a null first field.
        return listOf(UploadResult(null, uploadResult))
    }

    override suspend fun upload(
        action: UploadActionData,
        applicant: Applicant,
        addDocSet: String
    ): List<UploadResult> {
        return uploadVideoSelfie(action as VideoSelfieActionData, applicant, addDocSet)
    }

    override suspend fun uploadUnsupported(
        action: UploadActionData,
        applicant: Applicant,
        addDocSet: String
    ): List<UploadResult> {
        // An action of any other type fails here with ClassCastException before the exception
        // below.
        action as VideoSelfieActionData
        throw UnsupportedOperationException("Not yet implemented and never will")
    }

}
