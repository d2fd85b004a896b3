package com

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The v1 token call (AuthCodeExchanger.fetchToken). The first commit names no path for it: it
 * sits beside AuthApi's v2/oauth/token.
 */
interface GetTokenRemote {
    @POST("v1/oauth/token")
    suspend fun getToken(@Body body: GetTokenV1RequestBody): FetchResult<AuthToken>
}
