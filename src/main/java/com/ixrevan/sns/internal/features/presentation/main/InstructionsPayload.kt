package com.ixrevan.sns.internal.features.presentation.main

/** A step's payload that names the flow it belongs to; resuming it after its instructions clears the name. */
interface InstructionsPayload {
    var flowName: String?
}
