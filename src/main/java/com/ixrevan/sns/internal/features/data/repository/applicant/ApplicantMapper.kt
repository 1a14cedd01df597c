package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.ApplicantStep
import com.ixrevan.sns.internal.features.data.model.common.Requirements

/** The backend's applicant as the SDK's model; steps without a type are left out. */
fun ApplicantResponse.toApplicant(): Applicant = Applicant(
    id = id.orEmpty(),
    email = email,
    phone = phone,
    reviewStatus = review?.reviewStatus,
    requirements = Requirements(steps.orEmpty().mapNotNull { it.toApplicantStep() }),
)

fun StepResponse.toApplicantStep(): ApplicantStep? = idDocSetType?.let { ApplicantStep(it, status) }
