package com.ixrevan.sns.core.data.model

/**
 * Something the SDK reports to the host while it runs, e.g. "StepInitiated" with the step's
 * idDocSetType.
 */
data class SNSEvent(val eventType: String, val payload: Map<String, Any?> = emptyMap())
