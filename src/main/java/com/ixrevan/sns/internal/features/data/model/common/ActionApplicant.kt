package com.ixrevan.sns.internal.features.data.model.common

/** An applicant reached through an action flow (a single action rather than the whole level). */
class ActionApplicant(
    id: String,
    email: String?,
    phone: String?,
    reviewStatus: String?,
    steps: List<RequiredStep>,
    @JvmField val actionId: String,
) : Applicant(id, email, phone, reviewStatus, steps)
