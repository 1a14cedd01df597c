package com.ixrevan.sns.internal.features.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSEvent
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.CloseRequest
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.core.common.SuccessClose
import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.core.presentation.screen.base.ErrorClosure
import com.ixrevan.sns.internal.core.presentation.screen.base.`ErrorClosure$Outcome`
import com.ixrevan.sns.internal.features.data.model.common.ActionError
import com.ixrevan.sns.internal.features.data.model.common.ApiError
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.NetworkError
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The main navigation: asks the backend where the applicant is and moves [navigator] through the
 * steps; when none is left it submits the applicant and shows its status, from which the user ends
 * the session through [appViewModel]. A call that fails shows the error screen, from which the user
 * tries it again or closes the SDK with the error.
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
        // How each screen ended (DomainComponent.completions): a done step moves on, an error
        // shows the error screen, a close ends the session, a closed screen leaves the navigator
        // where it is going, anything else shows where the backend says the applicant is.
        viewModelScope.launch {
            domain.completions.collect { result ->
                when (result) {
                    is CompletionResultSuccess -> onStepCompleted()
                    is CompletionResult.Error -> _state.value = MainViewModelState.Error(result.error, result.idDocSetType, REQUEST_STEP)
                    is SuccessClose -> appViewModel.finish(result.result)
                    is CloseRequest -> Unit
                    else -> reload()
                }
            }
        }
        viewModelScope.launch {
            navigator.closures.collect { onErrorClosed(it) }
        }
    }

    /** Goes on from where the flow stopped (e.g. once the restriction is lifted). */
    fun proceed() {
        reload()
    }

    /** The user tried the call again, or closed the SDK, from the error screen. */
    private fun onErrorClosed(closure: ErrorClosure) {
        if (closure.outcome == `ErrorClosure$Outcome`.ACTION && closure.error !is ErrorDetails) {
            reload()
        } else {
            appViewModel.fail(closure.error.exception)
        }
    }

    /** A refused token ends the session; other failures show the error screen of their kind. */
    private fun onCallFailed(error: Exception, requestKey: String) {
        if (error is ApiException && error.isUnauthorized) {
            appViewModel.fail(error)
            return
        }
        _state.value = MainViewModelState.Error(errorOf(error), navigator.currentStep?.let { navigator.typeOf(it) }, requestKey)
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
                val restriction = domain.commonRepository.value.getRestrictions().getOrThrow()
                if (restriction != null) {
                    _state.value = MainViewModelState.Restricted(restriction)
                    return@launch
                }
                // Before the first step the applicant agrees to the configuration's documents, once.
                val dynamic = domain.dynamicRepository.value
                if (dynamic.applicant?.remoteMeta == null && !dynamic.documents.isNullOrEmpty()) {
                    _state.value = MainViewModelState.Agreement
                    return@launch
                }
                val step = navigator.onNavigation(domain.navigationRepository.value.getNavigation())
                if (step != null) {
                    _state.value = MainViewModelState.Step(step, navigator.steps)
                    SNSMobileSDK.reportEvent(SNSEvent("StepInitiated", mapOf("idDocSetType" to navigator.typeOf(step))))
                } else {
                    val current = domain.dynamicRepository.value.applicant
                    val applicant = if (current?.isReadOnly() == true) current else domain.applicantRepository.value.submitReview()
                    appViewModel.onApplicantUpdated(applicant)
                    _state.value = MainViewModelState.Done
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onCallFailed(e, REQUEST_NAVIGATION)
            }
        }
    }

    companion object {
        /** The request keys of the error screen: the navigation's calls, tried again; a step's error. */
        const val REQUEST_NAVIGATION = "navigation"
        const val REQUEST_STEP = "step"

        /** The error screen's kind for [error]: the network's, a call that the backend failed, or fatal. */
        @JvmStatic
        fun errorOf(error: Throwable): ApiError = when (error) {
            is IOException -> NetworkError(error)
            is ApiException -> ActionError(error)
            else -> ErrorDetails(error)
        }
    }

    class Factory(private val domain: DomainComponent, private val appViewModel: SNSAppViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(domain, appViewModel) as T
    }
}
