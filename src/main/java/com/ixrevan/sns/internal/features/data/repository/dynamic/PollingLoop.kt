package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs [tick] (a suspend block such as PollingSuspendLambda) every [periodMs] until the job ends. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchPolling(periodMs: Long, tick: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
    val block = tick as suspend CoroutineScope.() -> Unit
    return launch {
        while (isActive) {
            delay(periodMs)
            block()
        }
    }
}

/** One reload of [poller] in this scope; a failed poll is logged and the next one tries again. */
fun CoroutineScope.launchReload(poller: ApplicantPoller): Job = launch {
    try {
        poller.reloadApplicant()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogHolder.logger.e("ApplicantPoller", "Poll failed: ${e.message}", e)
    }
}

/** [ApplicantPoller.start] as a suspend call; returns the applicant's review status. */
suspend fun ApplicantPoller.startIn(scope: CoroutineScope): String? =
    suspendCoroutineUninterceptedOrReturn<Any?> { ApplicantPoller.start(this, scope, it) } as String?

/** [ApplicantPoller.reload] as a suspend call. */
suspend fun ApplicantPoller.reloadApplicant(): Applicant =
    reload() as Applicant
