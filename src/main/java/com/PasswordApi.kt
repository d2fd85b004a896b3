package com

import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirementsResponse
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as GetRequest
import retrofit2.http.POST as PostRequest
import retrofit2.http.PUT as UpdateRequest
import retrofit2.http.Path as PathParam
import retrofit2.http.Query as QueryParam

/**
 * Three calls share the reset-password path and differ only by verb: POST starts a reset, GET
 * checks the token, and the update call confirms the new password.
 */
interface PasswordApi {
    @GetRequest("v2/users/password-requirements")
    suspend fun getPasswordRequirements(): FetchResult<PasswordRequirementsResponse>

    @PostRequest("v1/users/reset-password")
    suspend fun resetPassword(
        @BodyParam data: ResetPasswordRequest
    ): FetchResult<ResetPasswordResponse>

    @GetRequest("v1/users/reset-password")
    suspend fun validateResetToken(
        @QueryParam("token") token: String
    ): FetchResult<Unit>

    @UpdateRequest("v1/users/reset-password")
    suspend fun confirmPassword(
        @BodyParam data: ConfirmPasswordRequest
    ): FetchResult<Unit>

    /**
     * userId is substituted into the path. The body carries only the password data.
     */
    @UpdateRequest("v1/users/{userId}/password")
    suspend fun changePassword(
        @PathParam("userId") userId: Long,
        @BodyParam data: ChangePasswordRequest
    ): FetchResult<Unit>
}
