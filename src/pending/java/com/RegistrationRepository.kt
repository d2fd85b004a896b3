package com

import com.pellaza.registrationData.api.models.RegistrationRequest
import com.pellaza.registrationData.api.models.RegistrationResponse

class RegistrationRepository(apiFactory: ApiFactory) {
    private val registrationApi = apiFactory.getService(UserRegistrationApi::class)
    /**
     * Set only by a successful register call and never reset; failed calls leave it unchanged.
     */
    var registered: Boolean = false
        private set

    suspend fun register(registrationRequest: RegistrationRequest, captchaToken: String): Result<RegistrationResponse> {
        val result = registrationApi.register(registrationRequest, captchaToken)
        if (result is Result.Success) {
            registered = true
        }
        return result
    }
}
