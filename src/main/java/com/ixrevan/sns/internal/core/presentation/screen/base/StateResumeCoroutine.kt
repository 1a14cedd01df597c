/*
 * Exposes BaseStepViewModel.handleInitialNavigation for its owner as a suspending run call.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

class StateResumeCoroutine(
    val owner: BaseStepViewModel,
) {

    suspend fun run() {
        BaseStepViewModel.handleInitialNavigation(owner)
    }
}
