/*
 * Declares the Retrofit endpoints for password handling: fetching requirements, starting a reset,
 * checking a reset token, setting the new password and changing a user's password. Every call
 * suspends and wraps its reply in FetchResult. The three reset calls share one path and differ
 * only by HTTP method.
 */
package com

import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirementsResponse
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PasswordApi {
    @GET("v2/users/password-requirements")
    suspend fun getPasswordRequirements(): FetchResult<PasswordRequirementsResponse>

    @POST("v1/users/reset-password")
    suspend fun resetPassword(
        @Body data: ResetPasswordRequest
    ): FetchResult<ResetPasswordResponse>

    /**
     * The token goes in the query string. Only success or failure matters, since the body type is
     * Unit.
     */
    @GET("v1/users/reset-password")
    suspend fun validateResetToken(
        @Query("token") token: String
    ): FetchResult<Unit>

    @PUT("v1/users/reset-password")
    suspend fun confirmPassword(
        @Body data: ConfirmPasswordRequest
    ): FetchResult<Unit>

    /**
     * The userId argument fills the {userId} segment of the path.
     */
    @PUT("v1/users/{userId}/password")
    suspend fun changePassword(
        @Path("userId") userId: Long,
        @Body data: ChangePasswordRequest
    ): FetchResult<Unit>
}
