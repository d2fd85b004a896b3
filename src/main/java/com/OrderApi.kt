/*
 * Declares suspending Retrofit POST calls for trading: opening, changing and closing orders and
 * positions, and reading order, position and closing-deal results. Every call sends its request
 * object as the body and returns the reply wrapped in FetchResult.
 */
package com

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Mutating calls return a request id, while lookups return the data directly.
 */
interface OrderApi {

    @POST("secure/trading/orderx/v1/open-order")
    suspend fun createOpenOrder(@Body request: OpenOrderRequest): FetchResult<RequestIdResponse>

    /**
     * Closes several positions in one call and, unlike closePosition, returns a
     * CloseAllPositionsResponse rather than a request id.
     */
    @POST("secure/trading/orderx/v1/close-positions")
    suspend fun closePositions(@Body request: CloseAllPositionsRequest): FetchResult<CloseAllPositionsResponse>

    /**
     * Looks up a single closing deal on a v2 trading path rather than an orderx path.
     */
    @POST("secure/trading/v2/trading/closing-deal-by-id")
    suspend fun getClosingDealById(@Body request: ClosingDealByIdRequest): FetchResult<ClosingDealByIdResponse>

    @POST("secure/trading/orderx/v1/order-result")
    suspend fun getOrderResult(@Body request: OrderResultRequest): FetchResult<OrderResultResponse>

    @POST("secure/trading/v2/trading/closing-deals")
    suspend fun getClosingDeals(@Body request: ClosingDealsRequest): FetchResult<PositionsSnapshot>

    /**
     * Returns only the profit sum of closing deals, on a v1 path unlike the v2 closing-deal
     * lookups.
     */
    @POST("secure/trading/v1/trading/closing-deals-profit-sum")
    suspend fun getClosingDealsProfitSum(@Body request: ClosingDealsPnlRequest): FetchResult<ClosingDealsPnlResponse>

    @POST("secure/trading/orderx/v1/modify-position")
    suspend fun modifyPosition(@Body request: ModifyPositionRequest): FetchResult<RequestIdResponse>

    @POST("secure/trading/orderx/v1/remove-order")
    suspend fun removeOrder(@Body request: RemoveOrderRequest): FetchResult<RequestIdResponse>

    @POST("secure/trading/orderx/v1/close-position")
    suspend fun closePosition(@Body request: ClosePositionRequest): FetchResult<RequestIdResponse>

    @POST("secure/trading/orderx/v1/modify-order")
    suspend fun modifyOrder(@Body request: ModifyOrderRequest): FetchResult<RequestIdResponse>

    @POST("secure/trading/orderx/v1/position-result")
    suspend fun getPositionResult(@Body request: PositionResultRequest): FetchResult<PositionResultResponse>

}
