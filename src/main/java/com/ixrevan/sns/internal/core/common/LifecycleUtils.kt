@file:JvmName("LifecycleUtils")

package com.ixrevan.sns.internal.core.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Runs [action] for each value of [flow] in [scope], until the scope ends. */
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    flow.onEach(action).launchIn(scope)
