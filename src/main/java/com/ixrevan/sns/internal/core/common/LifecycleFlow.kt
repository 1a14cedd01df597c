package com.ixrevan.sns.internal.core.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while [owner] is at least started. Collection stops when the owner stops, starts
 * again on the next start, and ends for good when the owner is destroyed.
 */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }

/** Collects this flow in [scope] with [action]. */
fun <T> Flow<T>.collectIn(scope: kotlinx.coroutines.CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
