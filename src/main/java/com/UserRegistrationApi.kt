package com

import com.FetchResult as hx2
import retrofit2.http.Body as HC
import retrofit2.http.Header as p91
import retrofit2.http.POST as q42

import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse

interface UserRegistrationApi {
    /**
     * The userLocation value is sent under the X-User-Location name given in the annotation.
     */
    @q42("v7/users")
    suspend fun register(@HC data:RegistrationRequest,@p91("X-User-Location") userLocation:String): hx2<RegistrationResponse>
}
