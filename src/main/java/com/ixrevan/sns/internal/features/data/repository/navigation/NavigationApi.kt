package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.data.repository.applicant.StepResponse
import retrofit2.http.GET

/** The applicant's navigation: the flags, the current step and all steps in order. */
interface NavigationApi {

    @GET("/resources/sdk/navigation")
    suspend fun getNavigation(): NavigationResponse
}

/** `step` is the first step not completed, null when all are. */
data class NavigationResponse(
    val navigation: NavigationFlagsResponse?,
    val step: StepResponse?,
    val version: String?,
    val steps: List<StepResponse>?,
)

data class NavigationFlagsResponse(val canGoBack: Boolean?, val canGoForward: Boolean?, val canSkip: Boolean?)
