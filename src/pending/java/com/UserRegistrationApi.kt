package com

import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse

interface UserRegistrationApi {
    /**
     * The userLocation value is sent under the X-User-Location name given in the annotation.
     */
    @q42("v7/users")
    suspend fun register(@HC data:RegistrationRequest,@p91("X-User-Location") userLocation:String): hx2<RegistrationResponse>
}
