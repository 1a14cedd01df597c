package com.ixrevan.sns.internal.core.presentation.android.location

import com.ixrevan.sns.internal.features.domain.utils.LogContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The view model's source of a location fix; [LocationAcquisitionPresenter] is the screen's side. */
typealias LocationProvider = LocationViewModel

/**
 * Gets one location fix: [getLocation] asks the screen for a fix ([states] becomes an
 * [AcquireLocation] that accepts a cached fix up to [freshness] nanoseconds old) and waits for the
 * screen's answer through [callback]; the request ends with the answer.
 */
class LocationViewModel @JvmOverloads constructor(
    private val logContext: LogContext,
    private val freshness: Long = 60_000_000_000L,
) {
    @JvmField val states = MutableStateFlow<AcquireState?>(null)

    @JvmField var callback: CancellableContinuation<LocationResult>? = null

    suspend fun getLocation(): LocationResult = suspendCancellableCoroutine<LocationResult> { continuation ->
        callback = continuation
        log("getLocation")
        states.value = AcquireLocation(freshness)
    }

    /** The screen's answer; the first one ends the request. */
    fun resume(result: LocationResult) {
        val continuation = callback ?: return
        callback = null
        states.value = null
        continuation.resume(result)
    }

    fun log(message: String) {
        LogContext.log(logContext, "LocationViewModel $message")
    }
}
