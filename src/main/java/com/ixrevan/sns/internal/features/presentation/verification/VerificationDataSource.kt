package com.ixrevan.sns.internal.features.presentation.verification

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * When a new one-time code may be asked for, by identifier (phone number or email address): the
 * deadline (epoch ms) that the backend's resend time gave. Deadlines are kept in saved state and in
 * [deadlines], shared by the step's screens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VerificationDataSource(
    private val savedStateHandle: SavedStateHandle,
    private val deadlines: MutableMap<String, Long>,
) {
    private val deadlinesFlow = MutableStateFlow(restore())

    private fun restore(): Map<String, Long> {
        savedStateHandle.keys().filter { it.startsWith(KEY_PREFIX) }.forEach { key ->
            savedStateHandle.get<Long>(key)?.let { deadlines.putIfAbsent(key.removePrefix(KEY_PREFIX), it) }
        }
        return deadlines.toMap()
    }

    /** A new code for [identifier] may be asked for from [resendTimeEnd] (epoch ms). */
    fun save(identifier: String, resendTimeEnd: Long) {
        deadlines[identifier] = resendTimeEnd
        savedStateHandle[KEY_PREFIX + identifier] = resendTimeEnd
        deadlinesFlow.value = deadlines.toMap()
    }

    /** [identifier] was verified: no countdown for it any more. */
    fun markVerified(identifier: String) {
        deadlines.remove(identifier)
        savedStateHandle.remove<Long>(KEY_PREFIX + identifier)
        deadlinesFlow.value = deadlines.toMap()
    }

    /**
     * The whole seconds left before a new code for [identifier] may be asked for, once a second
     * (e.g. 60, 59, ... 1), then null; null at once when there is no countdown.
     */
    fun observe(identifier: String): Flow<Long?> =
        deadlinesFlow.map { it[identifier] }.distinctUntilChanged().transformLatest { end ->
            while (end != null) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) break
                emit((left + 999) / 1000)
                val step = left % 1000
                delay(if (step == 0L) 1000L else step)
            }
            emit(null)
        }

    private companion object {
        const val KEY_PREFIX = "resendTimeEnd_"
    }
}
