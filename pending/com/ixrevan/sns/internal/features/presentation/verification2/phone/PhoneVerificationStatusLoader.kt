/*
 * Looks up the applicant's phone verification step in the host's init data and passes that step's
 * enabled flag to the config use case's country lookup. A failed result is reported through the
 * host as a phone verification error. A successful result is published into host.countryData,
 * which is left untouched on failure.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.core.presentation.base.SNSInitResponse
import com.ixrevan.sns.internal.features.data.model.common.DocumentTypes
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.SNSApplicant
import com.ixrevan.sns.internal.features.data.model.common.SNSConfigurationStep

internal class PhoneVerificationStatusLoader(
    private val host: PhoneViewModelHost
) {
    suspend fun load() {
        val data: SNSInitResponse? = host.getData()
        // Stays false when the init data, the applicant or the phone step is missing, so only an
        // enabled step turns it on.
        var requiresEmailValidation: Boolean = false
        val applicant: SNSApplicant? = data?.applicant

        if (applicant != null) {
            val stepType = DocumentTypes.of("PHONE_VERIFICATION")

            val phoneStep: SNSConfigurationStep? = applicant.getStep(stepType)

            if (phoneStep != null) {
                requiresEmailValidation = phoneStep.isEnabled
            }
        }

        // The use case already wraps its outcome in a Result
        val result = host.configUseCase.getCountryResult(requiresEmailValidation)

        val errorVal: Throwable? = result.exceptionOrNull()

        if (errorVal != null) {
            host.throwError(ErrorDetails(errorVal), "PHONE_VERIFICATION")
            return
        }

        val successState = result.getOrThrow()
        host.countryData.value = successState
    }
}
