/*
 * Retrofit endpoint that POSTs a flat string map as the request body, with the log type filled
 * into the URL path segment.
 */
package com.ixrevan.sns.internal.features.data.repository.log

import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.POST
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCommonResponse

internal interface LogApi {

    @POST("resources/serviceLogger/{type}")
    suspend fun postLog(
        @Path("type") type: String,
        @Body data: Map<String, String>
    ) : RemoteCommonResponse

}
