/*
 * Fetches the response data for a response id at a path through the applicant API and wraps it in
 * a Result.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ResponseData
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryApi
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryBase

internal class FetchResponseUseCase(
    private val applicantRepository: ApplicantRepositoryBase
) {

    suspend fun fetchResponse(
        path: String,
        responseId: String
    ): Result<ResponseData> {
        return try {
            Result.success((applicantRepository as ApplicantRepositoryApi).fetchResponse(path, responseId))
        } catch (ex: Exception) {
            // Unlike the other use cases here, the exception is returned as it is, without error
            // mapping.
            Result.failure(ex)
        }
    }

}
