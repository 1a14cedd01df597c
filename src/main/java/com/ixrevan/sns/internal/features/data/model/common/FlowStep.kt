package com.ixrevan.sns.internal.features.data.model.common

/**
 * A step of the applicant's flow (idDocSetType) at one of its scenes, for the instructions before it:
 * their description (null for the applicant's default), back button and the step's extras.
 */
data class FlowStep(
    val stepName: String,
    val sceneName: String,
    val type: String? = null,
    val countryCode: String? = null,
    val description: String? = null,
    val showBack: Boolean = false,
    val extras: HashMap<String, Any> = HashMap(),
)
