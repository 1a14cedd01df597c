package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.internal.features.data.model.common.ApiError
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep

/** What the main screen shows. */
sealed class MainViewModelState {
    object Loading : MainViewModelState()

    /** [step] of [steps] is on screen. */
    data class Step(val step: SdkNavigationStep, val steps: List<SdkNavigationStep>) : MainViewModelState()

    /** Every step is completed and the applicant is submitted: the status screen is on show. */
    object Done : MainViewModelState()

    /** The applicant has not agreed yet: the agreement screen is on show. */
    object Agreement : MainViewModelState()

    /** The backend restricts the applicant's access: the restrictions screen is on show. */
    data class Restricted(val restriction: RestrictionsResponse) : MainViewModelState()

    /** The error screen for [error] of the step [idDocSetType]; a retry makes the call [requestKey] again. */
    data class Error(val error: ApiError, val idDocSetType: String?, val requestKey: String) : MainViewModelState()
}
