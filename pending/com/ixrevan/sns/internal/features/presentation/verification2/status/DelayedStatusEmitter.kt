/*
 * Suspends for two seconds, then dispatches HostEvent through the owner's host event dispatcher.
 * Cancelling the coroutine during the wait skips the dispatch.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import com.ixrevan.sns.internal.features.presentation.verification2.host.HostEvent
import kotlinx.coroutines.delay

internal class DelayedStatusEmitter(
    private val owner: ResultViewModel
) {
    suspend fun emit() {
        delay(2000L)
        owner.host.eventDispatcher.dispatch(HostEvent)
    }
}
