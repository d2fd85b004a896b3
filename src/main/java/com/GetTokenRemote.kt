package com

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log-out call (AuthCodeExchanger.fetchToken): the session's user and refresh token, sent as
 * first-commit LogoutRequestBody (type "logout"). The first commit names no path for it: it sits
 * beside AuthApi's v2/oauth/token.
 */
interface GetTokenRemote {
    @POST("v1/oauth/token")
    suspend fun getToken(@Body body: LogoutRequestBody): FetchResult<Unit>
}
