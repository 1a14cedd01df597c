/*
 * A Retrofit interface that suspends while it posts an encrypted batch of events to the tracking
 * endpoint, sends the session id in the X-Session-Id header and returns a TrackEventsResponse.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import com.ixrevan.sns.internal.features.data.model.common.remote.TrackEventsResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.EncryptedEvents

internal interface AnalyticsApi {

    @POST("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @Header("X-Session-Id") sessionId: String,
        @Body encryptedEventsList: EncryptedEvents
    ): TrackEventsResponse

}
