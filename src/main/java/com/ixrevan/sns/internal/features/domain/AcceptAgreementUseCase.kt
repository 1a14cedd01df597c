/*
 * Records the applicant's acceptance of an agreement. When the applicant has no remote metadata
 * yet, or when forced, it sends the consents through the applicant API and stores the returned
 * metadata on a copy of the applicant. The resulting applicant is then stored in the dynamic
 * repository (onApplicantUpdated). Any exception is logged and returned as
 * a mapped failure.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.core.domain.base.mapError
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Applicant as ApplicantInfo
import com.ixrevan.sns.internal.features.data.model.common.Applicant as CommonApplicant
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository as ApplicantRepositoryApi
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder as ApplicantRepositoryBase
import com.ixrevan.sns.internal.log.logError
import com.ixrevan.sns.internal.log.logTagOf

internal class AcceptAgreementUseCase(
    domainComponent: DomainComponent
) {

    private val commonRepository = domainComponent.commonRepository
    private val dynamicRepository = domainComponent.dynamicRepository

    suspend fun acceptAgreement(
        applicantRepository: ApplicantRepositoryBase,
        applicant: Applicant,
        consents: List<RemoteDocumentMeta>,
        force: Boolean
    ): Result<Unit> {
        try {
            var currentApplicant = applicant

            // When remoteMeta is already set and force is false, no request is sent and the
            // applicant is stored unchanged.
            if (currentApplicant.remoteMeta == null || force) {
                val meta = (applicantRepository as ApplicantRepositoryApi).acceptAgreement(consents)
                // Only ApplicantInfo and CommonApplicant can be copied; any other subtype throws,
                // which the catch below turns into a failure.
                currentApplicant = when (currentApplicant) {
                    is ApplicantInfo -> currentApplicant.copy(remoteMeta = meta)
                    is CommonApplicant -> currentApplicant.copy(remoteMeta = meta)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Stores the applicant and tells those who read it from the dynamic repository.
            dynamicRepository.value.onApplicantUpdated(currentApplicant)

            return Result.success(Unit)
        } catch (ex: Exception) {
            logError(logTagOf(this), "Error during agreement acceptance", ex)
            // Failures from the casts, the network call or the update all pass through
            // commonRepository.mapError.
            return Result.failure(commonRepository.mapError(ex))
        }
    }

}
