package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.core.data.network.toApiError
import com.ixrevan.sns.internal.features.data.repository.applicant.StepResponse
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigation
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState
import com.ixrevan.sns.internal.features.domain.navigation.model.StepData
import com.ixrevan.sns.internal.features.domain.navigation.model.StepTypes

/** The backend's navigation: where the applicant is and all steps of the level, in order. */
class NavigationRepository(private val api: NavigationApi) {

    suspend fun getNavigation(): Navigation {
        val response = try {
            api.getNavigation()
        } catch (e: Exception) {
            throw e.toApiError()
        }
        val flags = response.navigation
        val current = response.step?.toSdkStep()
        val state = current?.let {
            ServerNavigationState(
                SdkNavigation(flags?.canGoBack == true, flags?.canGoForward == true, flags?.canSkip == true),
                it,
                response.version,
                null,
                null,
            )
        }
        return Navigation(state, response.steps.orEmpty().mapNotNull { it.toSdkStep() })
    }

    private fun StepResponse.toSdkStep(): SdkNavigationStep? =
        idDocSetType?.let { SdkNavigationStep(StepTypes.fromIdDocSetType(it), StepData(status)) }
}

/** [state] is null when every step is completed. */
data class Navigation(val state: ServerNavigationState?, val steps: List<SdkNavigationStep>)
