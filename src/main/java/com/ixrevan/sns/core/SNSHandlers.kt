package com.ixrevan.sns.core

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSEvent
import com.ixrevan.sns.core.data.model.SNSSDKState

/** Called once when the SDK shuts down, with how it ended and its last state. */
fun interface SNSCompleteHandler {
    fun onComplete(result: SNSCompletionResult, state: SNSSDKState)
}

/** Called on every change of [SNSMobileSDK.state]. */
fun interface SNSStateChangedHandler {
    fun onStateChanged(newState: SNSSDKState, prevState: SNSSDKState)
}

/** Called for each [SNSEvent] the SDK reports. */
fun interface SNSEventHandler {
    fun onEvent(event: SNSEvent)
}
