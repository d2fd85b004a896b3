/*
 * Retrofit endpoint that POSTs the registration body to v7/users with the location in the
 * X-User-Location header, returning a FetchResult.
 */
package com

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse

interface UserRegistrationApi {
    @POST("v7/users")
    suspend fun register(@Body data:RegistrationRequest,@Header("X-User-Location") userLocation:String): FetchResult<RegistrationResponse>
}
