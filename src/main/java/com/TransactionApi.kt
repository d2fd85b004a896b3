package com

import retrofit2.http.POST as HttpPost
import retrofit2.http.PUT as HttpPut
import retrofit2.http.Path as PathParam

/**
 * Each psRequestId fills the transactionId path segment. Rejecting uses PUT, while both cancels
 * use POST.
 */
interface TransactionApi {

    @HttpPost("v1/internal-transfers/{transactionId}/cancel")
    suspend fun cancelInternalTransfer(
        @PathParam("transactionId") psRequestId: Long,
    ): FetchResult<Unit>

    @HttpPost("v1/users/{userId}/partner-transfers/{transactionId}/cancel")
    suspend fun cancelPartnerTransfer(
        @PathParam("userId") userId: Long,
        @PathParam("transactionId") psRequestId: Long,
    ): FetchResult<Unit>

    @HttpPut("v1/transactions/{transactionId}/reject")
    suspend fun rejectTransaction(
        @PathParam("transactionId") psRequestId: Long,
    ): FetchResult<Unit>
}
