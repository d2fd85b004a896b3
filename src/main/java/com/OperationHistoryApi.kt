/*
 * Declares the Retrofit endpoints for operation history. They cover a paged, sorted list per
 * account, one operation by id, the processing operations grouped by a Long key, and purse
 * verification by code. Each call suspends and returns a RequestResult wrapper.
 */
package com

import com.RecentTransactionResponse as OperationItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OperationHistoryApi {

    @GET("v6/operation-history")
    suspend fun getOperationHistory(
        @Query("accountId") accountId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String
    ): RequestResult<TransactionListResponse>

    /**
     * psCode may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("v1/billing/purse-verification/purses")
    suspend fun verifyPurse(@Query("code") psCode: String?): RequestResult<OrderUpdates>

    @GET("v6/operation-history/{operationId}")
    suspend fun getOperationById(
        @Path("operationId") operationId: Long,
        @Query("accountId") accountId: Long
    ): RequestResult<TransactionResponse>

    @GET("v6/operation-history/processing")
    suspend fun getProcessingOperations(): RequestResult<Map<Long, List<OperationItem>>>
}
