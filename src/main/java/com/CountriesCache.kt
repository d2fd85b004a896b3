package com

import com.pellaza.countries.data.api.models.CountriesResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The countries list service (CountriesRepository's list calls; TypeGroups puts it on the
 * static-data host). The path is inferred: the first commit names none.
 */
interface CountriesCache {
    @GET("v1/countries")
    suspend fun fetch(
        @Query("includeDisabled") includeDisabled: Boolean,
        @Query("license") license: String?,
    ): RequestResult<CountriesResponse>
}
