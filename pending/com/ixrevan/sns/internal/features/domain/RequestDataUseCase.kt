/*
 * Asks the applicant API to request data at the given path and reduces the outcome to a
 * Result<Unit>, with errors mapped by the common repository.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.base.mapError
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryApi
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryBase
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class RequestDataUseCase(
    private val commonRepository: CommonRepository
) {

    suspend fun requestData(
        path: String,
        applicantRepository: ApplicantRepositoryBase
    ): Result<Unit> {
        return try {
            (applicantRepository as ApplicantRepositoryApi).requestData(path)
            Result.success(Unit)
        } catch (ex: Exception) {
            // A failed cast, when the repository is not an ApplicantRepositoryApi, is mapped here
            // like any call error.
            Result.failure(commonRepository.mapError(ex))
        }
    }

}
