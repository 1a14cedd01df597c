/*
 * Loads what the proof-of-address step takes (its PoaStatus). It looks up the document's type among
 * the applicant's required documents to find a country, falling back to "-". It then fetches the
 * required ID docs for that country and picks an entry keyed by the applicant's level, or else the
 * default data. Any exception is returned as a failed Result instead of being thrown.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.PoaStatus
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant

internal class PoaStatusRepository(
    val document: Document,
    private val applicantRepository: ApplicantRepository,
    private val dynamicRepository: DynamicRepository
) {

    suspend fun loadDocumentData(): Result<PoaStatus?> = try {
        val applicant = dynamicRepository.fetchApplicant(false).valueOrNull() ?: error("no applicant")
        // Uses cached applicant data because forceRefresh is false. "-" is used both when no
        // required document matches and when the match has no country.
        val countryProofOfResidence = applicant.requiredIdDocs().docSets.find {
            it.type == document.type
        }?.country ?: "-"

        val data = applicantRepository.getRequiredIdDocs(document.type.value, countryProofOfResidence)
        val type = applicant.levelName

        // Falls back to data.data when byLevel is null, the level is null, or no entry exists for
        // that level.
        Result.success(data.byLevel?.get(type) ?: data.data)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
