/*
 * Runs a three-argument suspend lambda as a hand-written state machine. invoke makes a fresh
 * instance bound to the continuation, stores the collector and listener on it, and starts
 * invokeSuspend. The label field records where to resume, so a call that suspended re-enters
 * invokeSuspend at step 1.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import unnamed.ai4
import unnamed.ke1
import unnamed.mp5
import unnamed.pd3
import unnamed.r24
import unnamed.rd1

/**
 * Emits everything from the given listener's [ImageGatheringListener.state] into the collector,
 * or nothing when no listener or state is given.
 */
internal class CalibrationSuspendLambda(
    continuation: Continuation<Any?>,
) : r24(3, continuation), ke1 {

    /**
     * 0 before the first run and 1 after the hand-off to mp5.f; any other value reaches the error
     * branch.
     */
    var label = 0
    var flow: FlowCollector<Any?>? = null
    var owner: ImageGatheringListener? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A new instance is built for each call, so the collector and owner of one invocation
        // never leak into another.
        val suspendLambda = CalibrationSuspendLambda(continuation = p3 as Continuation<Any?>)
        suspendLambda.flow = p1 as FlowCollector<Any?>?
        suspendLambda.owner = p2 as ImageGatheringListener?
        return suspendLambda.invokeSuspend(ai4.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> {
                rd1.d(o)
                val state: Flow<*> = owner?.state ?: emptyFlow<Any?>()
                // Label is set before the call so that when the suspended call later resumes this
                // continuation, invokeSuspend takes branch 1 instead of starting over.
                label = 1
                if (mp5.f(flow, state, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> rd1.d(o)
            else -> {
                pd3.l("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return ai4.a
    }
}
