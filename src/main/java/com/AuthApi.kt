/*
 * Retrofit service for OAuth: two POST calls to one token path and a GET to the authorize path,
 * each answering with a FetchResult.
 */
package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @POST("v2/oauth/token")
    suspend fun exchangeToken(
        @Body body: GetTokenV2RequestBody
    ): FetchResult<AuthToken>

    @POST("v2/oauth/token")
    suspend fun refreshToken(
        @Body body: GetTokenV2RequestBody
    ): FetchResult<AuthToken>

    /**
     * Retrofit leaves a null state out of the query.
     */
    @GET("v1/oauth/authorize")
    suspend fun authorize(
        @Query("client_id") clientId: Int,
        @Query("response_type") responseType: String,
        @Query("state") state: String?
    ): FetchResult<AuthModel>
}
