package com

import com.RecentTransactionResponse as OperationItem
import retrofit2.http.GET as N31
import retrofit2.http.Path as B72
import retrofit2.http.Query as Np2

interface OperationHistoryApi {

    /**
     * Paged listing for one account; page and sort go as query values.
     */
    @N31("v6/operation-history")
    suspend fun getOperationHistory(
        @Np2("accountId") accountId: Long,
        @Np2("page") page: Int,
        @Np2("sort") sort: String
    ): RequestResult<TransactionListResponse>

    @N31("v1/billing/purse-verification/purses")
    suspend fun verifyPurse(@Np2("code") psCode: String?): RequestResult<OrderUpdates>

    /**
     * The operation id fills the path segment, while the account id still goes as a query value.
     */
    @N31("v6/operation-history/{operationId}")
    suspend fun getOperationById(
        @B72("operationId") operationId: Long,
        @Np2("accountId") accountId: Long
    ): RequestResult<TransactionResponse>

    @N31("v6/operation-history/processing")
    suspend fun getProcessingOperations(): RequestResult<Map<Long, List<OperationItem>>>
}
