package com.ixrevan.sns.internal.features.data.model.common

/** A step of the applicant's flow (idDocSetType) at one of its scenes, for the instructions before it. */
data class FlowStep(
    val stepName: String,
    val sceneName: String,
    val type: String? = null,
    val countryCode: String? = null,
)
