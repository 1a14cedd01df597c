/*
 * Coroutine block that emits true into the sender's flag; the session launches it when the segment
 * count reaches the limit.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.CoroutineScope

internal class EmitTrueFlag(
    private val owner: SegmentSender
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.flag.emit(true)
    }
}
