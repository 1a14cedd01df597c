package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteTinList

/** The backend's applicant as the SDK's model; steps without a type are left out. */
fun ApplicantResponse.toApplicant(): Applicant = Applicant(
    id = id.orEmpty(),
    email = email,
    phone = phone,
    reviewStatus = review?.reviewStatus,
    steps = steps.orEmpty().mapNotNull { it.toRequiredStep() },
    profile = profile,
    documentNumber = documentNumber,
    country = country,
    levelName = levelName,
    remoteMeta = agreement,
)

fun StepResponse.toRequiredStep(): RequiredStep? = idDocSetType?.let {
    val fields = fields.orEmpty().map { f ->
        RemoteField(f.name, f.enabled != false, f.required == true, f.options, f.value?.let { v -> RemoteTinList(v.items) })
    }
    RequiredStep(DocumentType(it), status, requirement = DocumentRequirement(DocumentType(it), idDocTypes.orEmpty(), country,
        questionnaireId = questionnaireId, fields = fields, captureMode = captureMode, videoRequired = videoRequired))
}
