package com.ixrevan.sns.internal.features.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixrevan.sns.internal.features.data.repository.navigation.Navigation
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState

/**
 * Takes the applicant's steps from the backend and shows them in order: the step that the backend
 * names current goes on screen, through [StepScreens], or a [MissingStepFragment] when its screen
 * is not in the build.
 */
class MainNavigator {

    /** All steps of the level, in order, as last received. */
    var steps: List<SdkNavigationStep> = emptyList()
        private set

    /** The backend's navigation for the current step; null when every step is completed. */
    var serverState: ServerNavigationState? = null
        private set

    val currentStep: SdkNavigationStep?
        get() = serverState?.step

    /** Takes a navigation answer; returns the step to show, null when there is none left. */
    fun onNavigation(navigation: Navigation): SdkNavigationStep? {
        steps = navigation.steps
        serverState = navigation.state
        return currentStep
    }

    /** The idDocSetType of [step]. */
    fun typeOf(step: SdkNavigationStep): String = step.applicantStep?.type ?: step.stepType.toString()

    /** Puts the screen for [step] into [containerId]; returns it. */
    fun show(fragmentManager: FragmentManager, containerId: Int, step: SdkNavigationStep): Fragment {
        val screen = StepScreens.create(step) ?: MissingStepFragment.newInstance(typeOf(step))
        fragmentManager.beginTransaction()
            .replace(containerId, screen, TAG_STEP)
            .commitNow()
        return screen
    }

    companion object {
        const val TAG_STEP = "sns_step"
    }
}
