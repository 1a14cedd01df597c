package com.ixrevan.sns.internal.features.domain.ekyc

import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantInfoResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSource
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** The eKYC side of the document selector, which its factory hands it; the sources come from [EkycSourceUseCase]. */
class EkycUseCase

/** The eKYC sources of a country, from the configuration (`ekyc`): the selector offers each beside the document types. */
class EkycSourceUseCase(private val dynamicRepository: DynamicRepository) {
    fun sources(country: String): List<EkycSource> = dynamicRepository.config?.ekyc?.sources?.get(country).orEmpty()
}

/** The texts of an eKYC source: `sns_ekyc_{sourceId}_{kind}` (e.g. its name), else the string [fallbackKey]. */
class EkycDynamicUseCase(private val dynamicRepository: DynamicRepository) {
    fun resolve(kind: String, sourceId: String, fallbackKey: String?): String? =
        dynamicRepository.getString("sns_ekyc_${sourceId}_$kind") ?: fallbackKey?.let { dynamicRepository.getString(it) }
}

/** Checks an eKYC form: each required item without a value gets [requiredError] (by FormFieldKeys.keyOf). */
class EkycValidationUseCase {
    fun validate(items: List<FormField>, value: (FormField) -> String?, requiredError: CharSequence): Map<String, CharSequence> =
        items.filter { it.payload().required == true && value(it).isNullOrBlank() }
            .associate { FormFieldKeys.keyOf(it) to requiredError }
}

/** Sends the eKYC data of the step [idDocSetType] to its source, which answers with a code to confirm; a resend sends the same data again. */
class EkycSubmitUseCase {
    private var last: (suspend (ApplicantRepository) -> ApplicantInfoResponse)? = null

    suspend fun submit(repository: ApplicantRepository, country: String, sourceId: String, fields: Map<String, String>, idDocSetType: String): ApplicantInfoResponse {
        last = { it.submitEkyc(country, sourceId, fields, idDocSetType) }
        return repository.submitEkyc(country, sourceId, fields, idDocSetType)
    }

    suspend fun resend(repository: ApplicantRepository): ApplicantInfoResponse? = last?.invoke(repository)
}

/** Confirms the eKYC data that the eID card's reading stands for, by the session's [confirmationId]. */
class EkycConfirmationUseCase(
    private val confirmationId: String?,
    private val applicantRepository: ApplicantRepository,
    @Suppress("UNUSED_PARAMETER") dynamicRepository: DynamicRepository,
) {
    suspend fun confirm() = applicantRepository.confirmEkyc(null, confirmationId)
}
