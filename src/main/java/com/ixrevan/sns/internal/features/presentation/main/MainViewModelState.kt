package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep

/** What the main screen shows. */
sealed class MainViewModelState {
    object Loading : MainViewModelState()

    /** [step] of [steps] is on screen. */
    data class Step(val step: SdkNavigationStep, val steps: List<SdkNavigationStep>) : MainViewModelState()

    /** Every step is completed and the applicant is submitted. */
    object Done : MainViewModelState()
}
