package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.toDocumentSelection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/** Which inputs a screen's state needs: bit 1 the applicant, bit 2 the strings. */
class ViewStateFlowConfig(@JvmField val flags: Int = 3)

/** What a screen's state is built from: the applicant, the strings and the configuration's document settings (null while missing). */
class ViewStateFlowInput @JvmOverloads constructor(
    @JvmField val applicant: com.ixrevan.sns.internal.features.data.model.common.Applicant?,
    @JvmField val dynamicRepository: DynamicRepository?,
    @JvmField val config: com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection? =
        dynamicRepository?.config?.toDocumentSelection(),
) {
    /** The strings (the dynamic repository's), null while missing. */
    val strings: DynamicRepository?
        get() = dynamicRepository
}

/**
 * Base of the screen view models whose state is a flow built from the applicant and the strings
 * ([buildViewStateFlow]). Errors, the step's end and other one-time events reach the fragment
 * through [events].
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class BaseScreenViewModel @JvmOverloads constructor(
    commonRepository: CommonRepository?,
    dynamicRepository: DynamicRepository?,
    @JvmField val config: ViewStateFlowConfig = ViewStateFlowConfig(3),
) : BaseViewModel(commonRepository, dynamicRepository) {

    private var attached = false

    /** The inputs of the state, again each time the applicant changes. */
    val dataFlow: Flow<ViewStateFlowInput> by lazy {
        val applicant: Flow<com.ixrevan.sns.internal.features.data.model.common.Applicant?> =
            commonRepository?.applicant ?: kotlinx.coroutines.flow.flowOf(null)
        applicant.map { ViewStateFlowInput(it, dynamicRepository) }
    }

    override val state: StateFlow<Any?> by lazy {
        dataFlow.flatMapLatest { buildViewStateFlow(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)

    /** One-time events for the fragment, each delivered once. */
    val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    abstract fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*>

    /** The step (idDocSetType) this screen belongs to, if any. */
    open fun getDocumentType(): String? = null

    /** Runs once, the first time a fragment shows this view model. */
    open fun onFirstAttach() {}

    fun attach() {
        if (attached) return
        attached = true
        onFirstAttach()
    }

    /**
     * Asked before the screen closes for [closeReason]; false keeps it open.
     */
    open fun onFinishCalled(closeReason: CloseReason): Boolean = true

    /** Handles what the user asked of the screen; a screen's view model handles the intents it knows. */
    open fun intent(intent: ScreenIntent) {}

    fun fireEvent(event: ViewEvent) {
        eventChannel.trySend(event)
    }

    /** Ends the step with [result]. */
    fun finish(result: CompletionResult) {
        fireEvent(Finish(result))
    }

    /** Ends the screen with [value] for whoever opened it (a camera's picture, [FinishWithValue]). */
    fun finish(value: android.os.Parcelable) {
        fireEvent(FinishWithValue(value))
    }

    /** Reports [error] of the step [idDocSetType]. */
    fun throwError(error: ErrorDetails, idDocSetType: String?) {
        fireEvent(ErrorEvent(error, idDocSetType))
    }

    /** Reports [error] of the step [idDocSetType] as the error it is. */
    fun throwError(error: Throwable, idDocSetType: String?) {
        throwError(ErrorDetails(error), idDocSetType)
    }

    /** Reports an error that ends the step; other errors are for the screen to show. */
    fun checkThrowableIsCritical(error: Throwable) {
        if (error is com.ixrevan.sns.core.data.model.SNSException && error.critical) {
            throwError(ErrorDetails(error), getDocumentType())
        }
    }

    /** The step ends with [result]. */
    class Finish(@JvmField val result: CompletionResult) : ViewEvent

    /** The screen hands [value] back to whoever opened it (`DOCUMENT_RESULT`) and closes. */
    class FinishWithValue(@JvmField val value: android.os.Parcelable) : ViewEvent

    /** The step failed with [error]. */
    class ErrorEvent(@JvmField val error: ErrorDetails, @JvmField val idDocSetType: String?) : ViewEvent
}
