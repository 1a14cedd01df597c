package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixrevan.sns.internal.core.presentation.screen.base.ErrorClosure
import com.ixrevan.sns.internal.core.presentation.screen.base.OutcomeSink
import com.ixrevan.sns.internal.features.data.repository.navigation.Navigation
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState
import com.ixrevan.sns.internal.features.presentation.consent.AgreementSelectorFragment
import com.ixrevan.sns.internal.features.presentation.error.ErrorController
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment
import com.ixrevan.sns.internal.features.presentation.status.StatusScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Takes the applicant's steps from the backend and shows them in order: the step that the backend
 * names current goes on screen, through [StepScreens], or a [MissingStepFragment] when its screen
 * is not in the build. Screens that are no step (agreement, error, restrictions, status) go on screen for the
 * [MainViewModelState] that names them, and the error screen hands how it ended back ([onResult]).
 */
class MainNavigator : OutcomeSink {

    private val errorClosures = MutableSharedFlow<ErrorClosure>(extraBufferCapacity = 16)

    /** How each error screen ended, for [MainViewModel]. */
    val closures: SharedFlow<ErrorClosure> = errorClosures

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
    fun show(fragmentManager: FragmentManager, containerId: Int, step: SdkNavigationStep): Fragment =
        show(fragmentManager, containerId, StepScreens.create(step) ?: MissingStepFragment.newInstance(typeOf(step)), TAG_STEP)

    /** Puts the screen that [state] names into [containerId]; returns it, or null when [state] names none. */
    fun show(fragmentManager: FragmentManager, containerId: Int, state: MainViewModelState): Fragment? = when (state) {
        is MainViewModelState.Step -> show(fragmentManager, containerId, state.step)
        is MainViewModelState.Error ->
            show(fragmentManager, containerId, ErrorController.newInstance(state.error, state.idDocSetType, state.requestKey), TAG_ERROR)
        is MainViewModelState.Restricted -> show(fragmentManager, containerId, RestrictionsFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_initial_state", state.restriction) }
        }, TAG_RESTRICTIONS)
        MainViewModelState.Agreement -> show(fragmentManager, containerId, AgreementSelectorFragment(), TAG_AGREEMENT)
        MainViewModelState.Done -> show(fragmentManager, containerId, StatusScreen(), TAG_STATUS)
        else -> null
    }

    private fun show(fragmentManager: FragmentManager, containerId: Int, screen: Fragment, tag: String): Fragment {
        fragmentManager.beginTransaction()
            .replace(containerId, screen, tag)
            .commitNow()
        return screen
    }

    override fun onResult(closure: ErrorClosure) {
        errorClosures.tryEmit(closure)
    }

    companion object {
        const val TAG_STEP = "sns_step"
        const val TAG_ERROR = "sns_error"
        const val TAG_STATUS = "sns_status"
        const val TAG_RESTRICTIONS = "sns_restrictions"
        const val TAG_AGREEMENT = "sns_agreement"
    }
}
