package com.ixrevan.sns.internal.features.data.repository.analytics

import retrofit2.http.Body as HC
import okhttp3.RequestBody as mv2
import retrofit2.http.Header as p91
import retrofit2.http.POST as q42
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

/**
 * Retrofit-style endpoint for tracking events; the body is a pre-built payload, not a plain event
 * list.
 */
internal interface AnalyticsApi {

    /**
     * The session id travels as the X-Session-Id header.
     */
    @q42("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @p91("X-Session-Id") sessionId: String,
        @HC encryptedEventsList: mv2
    ): RemoteCommonResponse

}
