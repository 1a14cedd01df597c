package com.ixrevan.sns.internal.core.presentation.android.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** What an attempt to get a location fix gave ([Acquired]). */
interface LocationResult

/** Whether a location fix is wanted ([AcquireLocation]). */
interface AcquireState

/** No fix could be had ([NoProvider], [NoPermission]). */
interface LocationFailure : LocationResult

/** No location provider is on. */
object NoProvider : LocationFailure

/** Neither location permission is granted. */
object NoPermission : LocationFailure

/** The states of [lifecycle], the current one first. */
fun currentStates(lifecycle: Lifecycle): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { owner, _ -> trySend(owner.lifecycle.currentState) }
    lifecycle.addObserver(observer)
    awaitClose { lifecycle.removeObserver(observer) }
}
