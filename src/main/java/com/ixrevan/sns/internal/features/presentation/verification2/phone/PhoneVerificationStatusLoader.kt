/*
 * Looks up the applicant's phone verification step in the host's init data and passes that step's
 * enabled flag to the config use case's country lookup. A failed result is reported through the
 * host as a phone verification error. A successful result is published into host.countryData,
 * which is left untouched on failure.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep
import kotlinx.coroutines.flow.first

internal class PhoneVerificationStatusLoader(
    private val host: PhoneVerificationViewModel
) {
    suspend fun load() {
        val data = host.dataFlow.first()
        // Stays false when the init data, the applicant or the phone step is missing, so only an
        // enabled step turns it on.
        var requiresEmailValidation: Boolean = false
        val applicant: Applicant? = data.applicant

        if (applicant != null) {
            val stepType = DocumentType("PHONE_VERIFICATION")

            val phoneStep: RequiredStep? = applicant.steps.firstOrNull { it.type == stepType }

            if (phoneStep != null) {
                requiresEmailValidation = phoneStep.status != null
            }
        }

        // The use case already wraps its outcome in a Result
        val result = host.phoneDomainInteractor.getCountryResult(requiresEmailValidation)

        val errorVal: Throwable? = result.exceptionOrNull()

        if (errorVal != null) {
            host.throwError(ErrorDetails(errorVal), "PHONE_VERIFICATION")
            return
        }

        val successState = result.getOrThrow()
        host.countryData.value = successState
    }
}
