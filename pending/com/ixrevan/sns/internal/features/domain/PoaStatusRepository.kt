/*
 * Loads the document requirement for this document. It looks up the document's type among the
 * applicant's required documents to find a country, falling back to "-". It then fetches the
 * required ID docs for that country and picks an entry keyed by the applicant's definition type,
 * or else the default data. Any exception is returned as a failed Result instead of being thrown.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDataRepository

internal class PoaStatusRepository(
    val document: Document,
    private val applicantRepository: ApplicantRepository,
    private val dynamicRepository: DynamicDataRepository
) {

    suspend fun loadDocumentData(): Result<DocumentRequirement> = try {
        val applicant = dynamicRepository.getApplicant(forceRefresh = false)
        // Uses cached applicant data because forceRefresh is false. "-" is used both when no
        // required document matches and when the match has no country.
        val countryProofOfResidence = applicant.getRequiredDocuments().list.find {
            it.docType == document.type
        }?.country ?: "-"

        val data = applicantRepository.getRequiredIdDocs(countryProofOfResidence)
        val type = applicant.getDefinition()?.type

        // Falls back to data.data when photoFetus is null, the definition type is null, or no
        // entry exists for that type.
        Result.success(data.photoFetus?.get(type) ?: data.data)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
