package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep

/** The backend's applicant as the SDK's model; steps without a type are left out. */
fun ApplicantResponse.toApplicant(): Applicant = Applicant(
    id = id.orEmpty(),
    email = email,
    phone = phone,
    reviewStatus = review?.reviewStatus,
    steps = steps.orEmpty().mapNotNull { it.toRequiredStep() },
    country = country,
    levelName = levelName,
)

fun StepResponse.toRequiredStep(): RequiredStep? = idDocSetType?.let {
    RequiredStep(DocumentType(it), status, requirement = DocumentRequirement(DocumentType(it), idDocTypes.orEmpty(), country))
}
