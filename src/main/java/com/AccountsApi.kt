package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** AccountsRepository's calls: the same endpoints as AccountService, answering RequestResult. */
interface AccountsApi {
    @GET("v1/users/{userId}/accounts")
    suspend fun getAccounts(@Path("userId") userId: Long): RequestResult<AccountsResponse>

    @GET("2/v1/leverage/{accountId}")
    suspend fun getLeverages(@Path("accountId") accountId: Long): RequestResult<LeverageResponse>

    /** Restores the archived account [accountId] (the first commit names no path for it: this one is the app's own). */
    @POST("v1/users/{userId}/accounts/{accountId}/restore")
    suspend fun restoreAccount(@Path("userId") userId: Long, @Path("accountId") accountId: Long): RequestResult<Unit>

    @POST("v1/users/{userId}/accounts/primary")
    suspend fun selectPrimaryAccount(
        @Path("userId") userId: Long,
        @Body body: SelectPrimaryAccountBody
    ): RequestResult<Unit>

    @POST("2/v1/leverage/{accountId}")
    suspend fun setLeverage(@Path("accountId") accountId: Long, @Body body: LeverageChangeRequest): RequestResult<Unit>

    /** Switches the account's swap-free mode (AccountService's path; isEnabled 1 or 0). */
    @POST("v1/users/{userId}/accounts/{accountId}/swapfree")
    suspend fun setSwapFree(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long,
        @Body body: ChangeSwapFreeRequest
    ): FetchResult<Unit>

    /** Generates a new MT password for the account (AccountService.changePassword's path). */
    @POST("v1/users/{userId}/accounts/{accountId}/password")
    suspend fun changePassword(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long,
        @Body body: Unit
    ): FetchResult<Unit>
}
