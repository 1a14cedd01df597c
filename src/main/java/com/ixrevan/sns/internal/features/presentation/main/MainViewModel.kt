package com.ixrevan.sns.internal.features.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSEvent
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The main navigation: asks the backend where the applicant is and moves [navigator] through the
 * steps; when none is left it submits the applicant and ends the session through [appViewModel].
 */
class MainViewModel(
    private val domain: DomainComponent,
    private val appViewModel: SNSAppViewModel,
) : ViewModel() {

    val navigator = MainNavigator()

    private val _state = MutableStateFlow<MainViewModelState>(MainViewModelState.Loading)

    val state: StateFlow<MainViewModelState> = _state

    private var started = false

    init {
        // How each step's screen ended (DomainComponent.completions): a done step moves on, an
        // error ends the session, anything else shows where the backend says the applicant is.
        viewModelScope.launch {
            domain.completions.collect { result ->
                when (result) {
                    is CompletionResultSuccess -> onStepCompleted()
                    is CompletionResult.Error -> appViewModel.fail(result.error.exception)
                    else -> reload()
                }
            }
        }
    }

    /** Loads the navigation and shows the first step not completed. */
    fun start() {
        if (started) {
            return
        }
        started = true
        reload()
    }

    /** Called by a step's screen when the backend has completed its step: goes on to the next. */
    fun onStepCompleted() {
        navigator.currentStep?.let {
            SNSMobileSDK.reportEvent(SNSEvent("StepCompleted", mapOf("idDocSetType" to navigator.typeOf(it))))
        }
        reload()
    }

    /**
     * The instructions before the camera takes [side] of [step], answered under [requestKey]. They
     * belong to the camera's screens, which this build does not have: nothing opens, and the
     * document screen stays as it is.
     */
    fun openInstructions(step: String, side: IdentitySide?, requestKey: String) {
        LogHolder.logger.d("MainViewModel", "instructions for $step ${side ?: ""} ($requestKey): no camera screens in this build")
    }

    private fun reload() {
        _state.value = MainViewModelState.Loading
        viewModelScope.launch {
            try {
                val step = navigator.onNavigation(domain.navigationRepository.value.getNavigation())
                if (step != null) {
                    _state.value = MainViewModelState.Step(step, navigator.steps)
                    SNSMobileSDK.reportEvent(SNSEvent("StepInitiated", mapOf("idDocSetType" to navigator.typeOf(step))))
                } else {
                    val applicant = domain.applicantRepository.value.submitReview()
                    appViewModel.onApplicantUpdated(applicant)
                    _state.value = MainViewModelState.Done
                    appViewModel.finish(SNSCompletionResult.SuccessTermination)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                appViewModel.fail(e)
            }
        }
    }

    class Factory(private val domain: DomainComponent, private val appViewModel: SNSAppViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(domain, appViewModel) as T
    }
}
