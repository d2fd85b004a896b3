/*
 * Retrofit endpoint that POSTs a batch of events with the session ID in the X-Session-Id header
 * and returns a RemoteCommonResponse. Because the body is an OkHttp RequestBody, Retrofit sends it
 * as the caller built it, with no conversion.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import retrofit2.http.Body
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.POST
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

internal interface AnalyticsApi {

    @POST("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @Header("X-Session-Id") sessionId: String,
        @Body encryptedEventsList: RequestBody
    ): RemoteCommonResponse

}
