/*
 * Sends a request at the given path through the applicant API held since construction. The outcome
 * becomes a Result<Unit>, and errors are mapped by the common repository.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.base.mapError
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryApi
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryBase
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class SendRequestUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantRepositoryBase
) {

    suspend fun sendRequest(
        path: String
    ): Result<Unit> {
        return try {
            (applicantRepository as ApplicantRepositoryApi).sendRequest(path)
            Result.success(Unit)
        } catch (ex: Exception) {
            // A failed cast to ApplicantRepositoryApi lands here too and is mapped like a call
            // error.
            Result.failure(commonRepository.mapError(ex))
        }
    }

}
