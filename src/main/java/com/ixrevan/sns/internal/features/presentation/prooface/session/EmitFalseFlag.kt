/*
 * Coroutine block, launched on a scope, that emits false into the owning SegmentSender's flag.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.CoroutineScope

internal class EmitFalseFlag(
    private val owner: SegmentSender
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.flag.emit(false)
    }
}
