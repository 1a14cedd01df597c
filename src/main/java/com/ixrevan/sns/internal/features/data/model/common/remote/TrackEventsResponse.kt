package com.ixrevan.sns.internal.features.data.model.common.remote

/** The backend's answer to a batch of analytics events. */
data class TrackEventsResponse(val ok: Int? = null)
