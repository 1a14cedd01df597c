package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.common.CompletionReason
import com.ixrevan.sns.internal.features.data.model.common.ActionError
import com.ixrevan.sns.internal.features.data.model.common.ApiError
import com.ixrevan.sns.internal.features.data.model.common.NetworkError
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.SdkConfigResponse
import com.ixrevan.sns.internal.features.presentation.result.ResultInfo
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of a screen's view model whose state is one value of type [S]: it starts at [getDefaultState]
 * and changes through [updateState] (after [onPrepare]). Beside it: the one-time events the screen
 * acts on ([fireEvent]), the error on show ([throwError]; the screen retries it through
 * [onHandleError] or gives up through [onErrorCancelled]) and the end ([finish]).
 */
abstract class StateBaseViewModel<S : Any>(
    @JvmField val commonRepository: CommonRepository?,
    @JvmField val dynamicRepository: DynamicRepository?,
) : ViewModel() {

    private val stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(getDefaultState()) }

    val state: StateFlow<S> get() = stateFlow

    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    /** The events, each delivered once to the screen. */
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    /** The error on show, with what a retry takes ([ApiError.payload]); null when there is none. */
    val error = MutableStateFlow<ApiError?>(null)

    /** How the screen ended; null while it runs. */
    val finished = MutableStateFlow<ScreenFinish?>(null)

    /** The screen's strings, by key. */
    val strings = ScreenStrings(dynamicRepository)

    /** The SDK's configuration, as loaded. */
    val config: SdkConfigResponse? get() = dynamicRepository?.config

    private var prepared = false

    abstract fun getDefaultState(): S

    fun currentState(): S = stateFlow.value

    fun updateState(block: (S) -> S) {
        stateFlow.value = block(stateFlow.value)
    }

    /** Runs once, when the screen's view first exists. */
    open suspend fun onPrepare() {}

    suspend fun prepare() {
        if (prepared) return
        prepared = true
        onPrepare()
    }

    /** Loads the screen's data (again, after an error). */
    open fun onLoad() {}

    suspend fun getString(key: String): String? = dynamicRepository?.getString(key)

    fun fireEvent(event: Any) {
        eventChannel.trySend(event)
    }

    /** Shows [throwable] as the error of the step [idDocSetType]; a retry takes [payload]. */
    fun throwError(throwable: Throwable, idDocSetType: String, payload: Any? = null) =
        throwError(if (throwable is IOException) NetworkError(throwable) else ActionError(throwable), idDocSetType, payload)

    fun throwError(error: ApiError, @Suppress("UNUSED_PARAMETER") idDocSetType: String, payload: Any? = null) {
        error.payload = payload
        this.error.value = error
    }

    /** The user tried [error] again: loads the screen again. */
    open fun onHandleError(error: ApiError) {
        this.error.value = null
        onLoad()
    }

    /** The user gave up on [error]. */
    open fun onErrorCancelled(error: ApiError) {
        this.error.value = null
    }

    /** Ends the screen: [finishReason] (null: closed without an end) and the [resultInfo] its finish screen shows. */
    fun finish(finishReason: CompletionReason? = null, resultInfo: ResultInfo? = null) {
        finished.value = ScreenFinish(finishReason, resultInfo)
    }
}

/** How a screen ended. */
data class ScreenFinish(@JvmField val reason: CompletionReason?, @JvmField val resultInfo: ResultInfo?)

/** A screen's strings: the text under a key, or null. */
class ScreenStrings(private val repository: DynamicRepository?) {
    fun get(key: String): String? = repository?.getString(key)
}
