package com

import com.dorledor.data.auth.models.CheckEmailAvailabilityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Returns RequestResult<Unit>: a success means an account has the email; a failure carries the server's error.
 */
interface ProfileService {

    /**
     * Check email availability
     *
     * Allows to check if a provided email is already present in the system.
     *
     * @param body Request data.
     */
    @POST("v1/users/check-email-availability")
    suspend fun checkEmailAvailability(
        @Body body: CheckEmailAvailabilityRequest
    ): RequestResult<Unit>
}
