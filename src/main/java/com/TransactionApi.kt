/*
 * Declares Retrofit endpoints that cancel internal or partner transfers and reject a transaction;
 * each fills the {transactionId} path segment from psRequestId and returns a FetchResult with no
 * body value.
 */
package com

import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TransactionApi {

    @POST("v1/internal-transfers/{transactionId}/cancel")
    suspend fun cancelInternalTransfer(
        @Path("transactionId") psRequestId: Long,
    ): FetchResult<Unit>

    @POST("v1/users/{userId}/partner-transfers/{transactionId}/cancel")
    suspend fun cancelPartnerTransfer(
        @Path("userId") userId: Long,
        @Path("transactionId") psRequestId: Long,
    ): FetchResult<Unit>

    @PUT("v1/transactions/{transactionId}/reject")
    suspend fun rejectTransaction(
        @Path("transactionId") psRequestId: Long,
    ): FetchResult<Unit>
}
