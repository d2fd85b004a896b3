/*
 * Declares the suspend HTTP endpoints for account operations. Each endpoint's annotations give the
 * verb, the path template, and which arguments fill path segments, query parameters or the body.
 * Every call returns its payload wrapped in a FetchResult.
 */
package com

import kotlin.Unit

internal interface AccountService {

    @POST("v1/users/{userId}/accounts/{accountId}/password")
    suspend fun changePassword(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long,
        @Body body: Unit
    ): FetchResult<Unit>

    /**
     * Uses PUT and sends no request body; only the two path ids identify what is restored.
     */
    @PUT("v1/users/{userId}/accounts/{accountId}/restore")
    suspend fun restoreAccount(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long
    ): FetchResult<Unit>

    /**
     * The leverage endpoints use the "2/v1" prefix and are keyed by accountId alone, with no
     * userId segment.
     */
    @GET("2/v1/leverage/{accountId}")
    suspend fun getLeverage(
        @Path("accountId") accountId: Long
    ): FetchResult<LeverageResponse>

    /**
     * A null types value leaves the query parameter out of the request; withExtras is always sent
     * as an integer.
     */
    @GET("v1/users/{userId}/accounts")
    suspend fun getAccounts(
        @Path("userId") userId: Long,
        @Query("types") types: String?,
        @Query("withExtras") withExtras: Int
    ): FetchResult<AccountsResponse>

    @POST("2/v1/leverage/{accountId}")
    suspend fun setLeverage(
        @Path("accountId") accountId: Long,
        @Body body: LeverageChangeRequest
    ): FetchResult<Unit>

    @POST("v1/users/{userId}/accounts/{accountId}/swapfree")
    suspend fun setSwapFree(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long,
        @Body body: ChangeSwapFreeRequest
    ): FetchResult<Unit>

    /**
     * The path holds no account id, so the chosen account must be carried in the body.
     */
    @POST("v1/users/{userId}/accounts/primary")
    suspend fun setPrimaryAccount(
        @Path("userId") userId: Long,
        @Body body: SelectPrimaryAccountBody
    ): FetchResult<Unit>

    @GET("v1/users/{userId}/accounts/{accountId}/certificate")
    suspend fun getCertificate(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long
    ): FetchResult<UserCertificateResponse>
}
