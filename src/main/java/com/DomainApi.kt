/*
 * Retrofit call that fetches the v2 domain response for an optional license, wrapped in a
 * FetchResult.
 */
package com

import com.pellaza.serviceData.api.models.DomainResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DomainApi {
    @GET("v2/domain")
    suspend fun fetchDomain(
        @Query("license") license: String?
    ): FetchResult<DomainResponse>
}
