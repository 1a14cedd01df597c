/*
 * Suspends until StartEventFlow yields its first value from the controller's eventFlow, then
 * returns that value.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.flow.first

internal class ObserveStateLambda(
    private val controller: ProofaceSessionManager
) {
    suspend operator fun invoke(): Any? = StartEventFlow(controller.eventFlow).first()
}
