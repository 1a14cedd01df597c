/*
 * Sends a profile update and picks the endpoint version from the current applicant's type. The
 * applicant comes from the dynamic repository and the API from the repository holder. Both casts
 * and the call sit inside one try, so any failure becomes a failed Result.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Applicant as CommonApplicant
import com.ixrevan.sns.internal.features.data.model.common.remote.ProfileRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository as ApplicantRepositoryImpl
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository as DynamicRepositoryImpl
import com.ixrevan.sns.internal.features.data.repository.dynamic.fetchApplicant

internal class UpdateProfileUseCase(
    private val profileRepository: ApplicantRepositoryHolder,
    private val dynamicRepository: DynamicRepository
) {

    suspend fun updateProfile(
        request: ProfileRequest
    ): Result<Unit> {
        return try {
            val currentApplicant = (dynamicRepository as DynamicRepositoryImpl).fetchApplicant(false).valueOrNull()
            val applicantRepository = profileRepository.applicantRepository as ApplicantRepositoryImpl
            // A CommonApplicant goes to updateProfileV2; every other applicant goes to
            // updateProfileV1.
            if(currentApplicant is CommonApplicant) {
                applicantRepository.api.updateProfileV2(request)
            } else {
                applicantRepository.api.updateProfileV1(request)
            }
            Result.success(Unit)

        } catch (th: Throwable) {
            // Throwable is caught, so errors as well as exceptions are returned unmapped.
            Result.failure(th)
        }
    }

}
