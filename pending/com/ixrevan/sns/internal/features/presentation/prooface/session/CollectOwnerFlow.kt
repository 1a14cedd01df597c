/*
 * Suspending block that wraps the owner's result flow in CompletedResultFlow and returns its first
 * value, waiting until one arrives.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CollectOwnerFlow(
    private val owner: FinalResultSession
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return CompletedResultFlow(owner.resultFlow).first()
    }
}
