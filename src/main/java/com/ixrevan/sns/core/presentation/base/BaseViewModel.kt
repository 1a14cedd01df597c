package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of the SDK's screen view models: the repositories a screen reads, its state (starting at
 * [getDefaultState], changed through [updateState] after [onPrepare]), the progress flag, and the
 * one-time results and events that its fragment acts on.
 */
abstract class BaseViewModel(
    @JvmField val commonRepository: CommonRepository? = null,
    @JvmField val dynamicRepository: DynamicRepository? = null,
) : ViewModel() {

    private val viewState: MutableStateFlow<Any?> by lazy { MutableStateFlow(getDefaultState()) }

    /** The screen's current state; null until there is one to show. */
    open val state: StateFlow<Any?> get() = viewState

    private val progressState = MutableStateFlow(false)

    /** True while the screen waits for work it started (a request to the backend, ...). */
    val progress: StateFlow<Boolean> get() = progressState

    private val resultChannel = Channel<ScreenResult>(Channel.BUFFERED)

    /** Results the screen ends with, each delivered once to its fragment. */
    val results: Flow<ScreenResult> = resultChannel.receiveAsFlow()

    private var prepared = false

    /**
     * The localized strings for this screen.
     */
    open suspend fun getStrings(): DynamicRepository = dynamicRepository ?: DynamicRepository(emptyMap())

    /** The string for [key], or null when there is none. */
    suspend fun getString(key: String): String? = getStrings().getString(key)

    open fun getDefaultState(): Any? = null

    /** Runs once, when the screen's view first exists. */
    open suspend fun onPrepare() {}

    suspend fun prepare() {
        if (prepared) return
        prepared = true
        onPrepare()
    }

    /** Replaces the state with what [block] makes of the current one. */
    suspend fun updateState(block: suspend BaseViewState.() -> BaseViewState) {
        viewState.value = block(viewState.value as BaseViewState)
    }

    fun showProgress(show: Boolean) {
        progressState.value = show
    }

    /** Ends the screen with [resultCode] and [data] for whoever opened it. */
    fun finishWithResult(resultCode: Int, data: Bundle? = null) {
        resultChannel.trySend(ScreenResult(resultCode, data))
    }
}

/** A result code and its data, as a screen ends. */
class ScreenResult(@JvmField val resultCode: Int, @JvmField val data: Bundle?)
