/*
 * Declares Retrofit endpoints for account transfers, and every call suspends and returns a
 * RequestResult. Two GETs read an account's transfer settings by the id placed in the path. Four
 * POSTs check a TransferRequest against limits, and one POST sends the transfer itself.
 */
package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * InternalTransferRepository's calls: the transfer settings of an account, the limit checks of
 * a transfer and the transfer itself (the paths follow TransactionApi's internal-transfers / partner-transfers).
 */
internal interface TransferApi {
    @GET("v1/accounts/{accountId}/internal-transfers/settings")
    suspend fun getInternalTransferSettings(@Path("accountId") accountId: Long): RequestResult<TransferSettings>

    @GET("v1/accounts/{accountId}/partner-transfers/settings")
    suspend fun getPartnerTransferSettings(@Path("accountId") accountId: Long): RequestResult<PartnerTransferSettings>

    /**
     * The limit checks carry no payload: only whether the RequestResult is a Success or a Failure
     * tells if the request passes.
     */
    @POST("v1/external-transfers/limit")
    suspend fun fetchExternalLimit(@Body request: TransferRequest): RequestResult<Unit>

    @POST("v1/external-transfers/limit/other")
    suspend fun fetchExternalLimitOther(@Body request: TransferRequest): RequestResult<Unit>

    @POST("v1/internal-transfers/limit")
    suspend fun fetchInternalLimit(@Body request: TransferRequest): RequestResult<Unit>

    @POST("v1/internal-transfers/limit/other")
    suspend fun fetchInternalLimitOther(@Body request: TransferRequest): RequestResult<Unit>

    @POST("v1/internal-transfers")
    suspend fun transfer(@Body request: TransferRequest): RequestResult<TransferSuccess>
}
