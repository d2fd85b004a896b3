package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account's country-change service (CountriesRepository.fetchCountry: the state of the
 * account's request to change its country). The path is inferred: the first commit names none.
 */
interface CountriesApi {
    @GET("v1/accounts/{accountId}/country-update")
    suspend fun getCountry(@Path("accountId") id: Long): RequestResult<CountryDetails>

    /** Asks to change the account's country (no documents; path inferred like the one above). */
    @POST("v1/accounts/{accountId}/country-update")
    suspend fun changeCountry(@Path("accountId") id: Long, @Body request: ChangeCountryRequest): FetchResult<Unit>

    /** Sends the documents for a change of the user's country (path inferred like the one above). */
    @POST("v1/users/{userId}/country-update/documents")
    suspend fun addDocumentsRequest(@Path("userId") userId: Long, @Body request: ChangeCountryRequest): FetchResult<Unit>
}
