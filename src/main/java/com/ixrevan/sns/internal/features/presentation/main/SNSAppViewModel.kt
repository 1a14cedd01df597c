package com.ixrevan.sns.internal.features.presentation.main

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.data.repository.dynamic.ApplicantPoller
import com.ixrevan.sns.internal.features.data.repository.dynamic.load
import com.ixrevan.sns.internal.features.data.repository.dynamic.startIn
import com.ixrevan.sns.internal.features.presentation.intro.IntroParams
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsError
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsNotRequired
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsRequired
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK session behind [SNSAppActivity]: loads the configuration and the applicant, keeps
 * [SNSMobileSDK.state] in step with the applicant, and ends the session once with a completion
 * result (see shutdownSdk). A screen asks it for instructions before what it opens next ([navigateTo]).
 */
class SNSAppViewModel(private val domain: DomainComponent) : ViewModel(), IntroParams {

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** One-off events for the activity, e.g. [CompletionEvent]. */
    val events: SharedFlow<Any> = _events

    private val _ready = MutableStateFlow(false)

    /** True once the configuration and the applicant are loaded. */
    val ready: StateFlow<Boolean> = _ready

    private val _progress = MutableStateFlow(true)

    val progress: StateFlow<Boolean> = _progress

    internal val fishermanManager = FishermanManager()

    private val finishing = AtomicBoolean(false)

    private val shutdownScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Reloads the applicant every polling period while the session runs. */
    private val poller by lazy {
        ApplicantPoller(domain.dynamicRepository.value) { applicant -> onApplicantUpdated(applicant) }
    }

    init {
        viewModelScope.launch {
            try {
                val data = domain.dynamicRepository.value.load()
                onApplicantUpdated(data.applicant.valueOrNull() as Applicant)
                _ready.value = true
                poller.startIn(viewModelScope)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /** Resolves the instructions that the screens ask for ([navigateTo]). */
    internal val instructions by lazy {
        InstructionsResolver(SavedStateHandle(), domain.dynamicRepository.value, domain.hardcodedSteps.value)
    }

    /**
     * Shows the instructions of [flowStep] where they are due (an [InstructionsRequired] event for the
     * activity), then hands [instructionOutput] back under [instructionRequestKey] (an [InstructionsOutcome]).
     */
    fun navigateTo(flowStep: FlowStep, instructionOutput: Parcelable, instructionRequestKey: String) {
        viewModelScope.launch {
            val dynamic = domain.dynamicRepository.value
            when (val result = instructions.resolveInstructions(dynamic, flowStep, instructionOutput, instructionRequestKey)) {
                is InstructionsRequired -> fireEvent(result)
                InstructionsNotRequired -> onInstructionsCompleted(instructions.executeAfterInstructionsAction(true))
                is InstructionsError -> LogHolder.logger.e(TAG, "no instructions for $flowStep", result.errorDetails.exception)
            }
        }
    }

    /** The instructions that the activity shows are for no step of their own. */
    override fun getDocumentType(): String? = null

    override fun onInstructionsCompleted(outcome: ResumedInstruction?) {
        outcome?.let(::fireEvent)
    }

    fun fireEvent(event: Any) {
        _events.tryEmit(event)
    }

    fun showProgress(show: Boolean) {
        _progress.value = show
    }

    /** Updates the SDK state from the applicant as the backend last answered it. */
    fun onApplicantUpdated(applicant: Applicant) {
        if (finishing.get()) {
            return
        }
        domain.commonRepository.value.setApplicant(applicant)
        SNSMobileSDK.state = stateOf(applicant)
    }

    /** Ends the session normally (the user closed the SDK or finished). */
    fun close() {
        finish(SNSCompletionResult.SuccessTermination)
    }

    /** Ends the session on [error]; the state says what failed. */
    fun fail(error: Throwable) {
        LogHolder.logger.e(TAG, "SDK failed: ${error.message}", error)
        SNSMobileSDK.state = domain.commonRepository.value.mapError(error)
        finish(SNSCompletionResult.AbnormalTermination(error))
    }

    /** Ends the session with [result]; only the first call counts. */
    fun finish(result: SNSCompletionResult) {
        if (!finishing.compareAndSet(false, true)) {
            return
        }
        _progress.value = false
        poller.stop()
        // Not in viewModelScope: the host must get its result even if the activity goes first.
        shutdownScope.launch {
            shutdownSdk(result)
        }
    }

    override fun onCleared() {
        // The activity went away without the session ending (e.g. the system closed it).
        finish(SNSCompletionResult.SuccessTermination)
    }

    private fun stateOf(applicant: Applicant): SNSSDKState = when {
        applicant.reviewStatus == "completed" -> SNSSDKState.Approved
        applicant.reviewStatus == "pending" -> SNSSDKState.Pending
        applicant.steps.none { it.status == "completed" } -> SNSSDKState.Initial
        else -> SNSSDKState.Incomplete
    }

    class Factory(private val domain: DomainComponent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSAppViewModel(domain) as T
    }

    private companion object {
        const val TAG = "SNSAppViewModel"
    }
}
