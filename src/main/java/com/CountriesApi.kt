package com

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The account's country-change service (CountriesRepository.fetchCountry: the state of the
 * account's request to change its country). The path is inferred: the first commit names none.
 */
interface CountriesApi {
    @GET("v1/accounts/{accountId}/country-update")
    suspend fun getCountry(@Path("accountId") id: Long): Result3<CountryDetails>
}
