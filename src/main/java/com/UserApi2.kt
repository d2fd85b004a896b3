/*
 * Declares the Retrofit endpoints for user accounts: fetching a user, profile updates, phone
 * verification codes, email confirmation and account deletion. Each method is a suspend call, and
 * its response comes back wrapped in RequestResult with the type that endpoint returns. Path and
 * query values are put into the URL, and each Body object is serialized as the request payload.
 */
package com

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserApi2 {

    /**
     * withExtras is an Int, so it goes into the query string as a number, such as withExtras=1.
     */
    @GET("v5/users/{userId}")
    suspend fun getUserWithExtras(
        @Path("userId") userId: Long,
        @Query("withExtras") withExtras: Int,
    ): RequestResult<UserState>

    @POST("v1/phone-verification/request-code")
    suspend fun requestPhoneCode(
        @Body data: RequestCodeRequest
    ): RequestResult<RequestCodeResponse>

    /**
     * This method and updateUserPreferences both PATCH the same path, so the body type alone
     * decides which fields the request carries.
     */
    @PATCH("v1/users/{userId}")
    suspend fun updateUserProfile(
        @Path("userId") userId: Long,
        @Body data: UpdateUserProfileRequest,
    ): RequestResult<Unit>

    @POST("v1/phone-verification/check-code")
    suspend fun checkPhoneCode(
        @Body data: CheckCodeRequest
    ): RequestResult<Unit>

    @PATCH("v1/users/{userId}")
    suspend fun updateUserPreferences(
        @Path("userId") userId: Long,
        @Body data: UpdateUserNameRequest,
    ): RequestResult<Unit>

    @POST("v1/phone-verification/check-cancel-code")
    suspend fun checkCancelCode(
        @Body data: CheckCancelCodeRequest
    ): RequestResult<Unit>

    /**
     * Sends an HTTP DELETE for the user and decodes a DeleteUserResponse, even though the method
     * is named getUser.
     */
    @DELETE("v1/users/{userId}")
    suspend fun getUser(
        @Path("userId") userId: Long
    ): RequestResult<DeleteUserResponse>

    @POST("v1/phone-verification/cancel")
    suspend fun cancelPhoneVerification(
        @Body data: RemovePhoneNumberRequest
    ): RequestResult<RequestCodeResponse>

    @POST("v1/users/confirm-email")
    suspend fun confirmEmail(
        @Body data: ConfirmEmailByHashRequest
    ): RequestResult<Unit>

    @POST("v1/users/{userId}/confirm-email")
    suspend fun confirmUserEmail(
        @Path("userId") userId: Long,
        @Body data: ConfirmUserEmailRequest,
    ): RequestResult<Unit>

    /**
     * Also an HTTP DELETE, aimed at the deletion-confirm sub-path, and it returns the confirmation
     * payload.
     */
    @DELETE("v1/users/{userId}/deletion-confirm")
    suspend fun getDeletionConfirmation(
        @Path("userId") userId: Long,
    ): RequestResult<ConfirmUserDeletionResponse>
}
