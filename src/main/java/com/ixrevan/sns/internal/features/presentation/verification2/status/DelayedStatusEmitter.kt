/*
 * Suspends for two seconds, then dispatches ScreenEventCheck through the owner's host event dispatcher.
 * Cancelling the coroutine during the wait skips the dispatch.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import com.ixrevan.sns.internal.features.presentation.verification2.host.ScreenEventCheck
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.delay

internal class DelayedStatusEmitter(
    private val owner: ResultViewModel
) {
    suspend fun emit() {
        delay(2000L)
        (owner.host as VerificationHostViewModel).eventDispatcher.handleScreenEvent(ScreenEventCheck)
    }
}
