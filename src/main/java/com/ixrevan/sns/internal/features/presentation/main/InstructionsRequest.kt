package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo

/** The instructions screen to show before a step: which step and scene, with or without a back button. */
data class InstructionsRequest(
    val stepInfo: IntroStepInfo,
    val showBack: Boolean,
    val extras: HashMap<String, Any>,
)
