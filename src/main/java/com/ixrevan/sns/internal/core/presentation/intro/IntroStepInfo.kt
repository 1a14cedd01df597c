package com.ixrevan.sns.internal.core.presentation.intro

/** The step (idDocSetType), scene and document type that an instructions screen is for, and its description. */
data class IntroStepInfo(
    val stepName: String,
    val sceneName: String,
    val type: String?,
    val description: String?,
)
