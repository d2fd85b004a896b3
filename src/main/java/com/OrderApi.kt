package com

import com.FetchResult as CommandResult
import com.FetchResult as QueryResult
import retrofit2.http.Body as BodyParam
import retrofit2.http.POST as PostEndpoint

/**
 * Mutating calls return CommandResult carrying a request id, while lookups return QueryResult with
 * the data directly.
 */
interface OrderApi {

    /**
     * Opens an order and returns only a request id; getOrderResult fetches the outcome for it.
     */
    @PostEndpoint("secure/trading/orderx/v1/open-order")
    suspend fun createOpenOrder(@BodyParam request: OpenOrderRequest): CommandResult<RequestIdResponse>

    /**
     * Bulk close answers with a query result rather than a request id, unlike closePosition.
     */
    @PostEndpoint("secure/trading/orderx/v1/close-positions")
    suspend fun closePositions(@BodyParam request: CloseAllPositionsRequest): QueryResult<CloseAllPositionsResponse>

    @PostEndpoint("secure/trading/v2/trading/closing-deal-by-id")
    suspend fun getClosingDealById(@BodyParam request: ClosingDealByIdRequest): QueryResult<ClosingDealByIdResponse>

    @PostEndpoint("secure/trading/orderx/v1/order-result")
    suspend fun getOrderResult(@BodyParam request: OrderResultRequest): QueryResult<OrderResultResponse>

    @PostEndpoint("secure/trading/v2/trading/closing-deals")
    suspend fun getClosingDeals(@BodyParam request: ClosingDealsRequest): QueryResult<PositionsSnapshot>

    @PostEndpoint("secure/trading/v1/trading/closing-deals-profit-sum")
    suspend fun getClosingDealsProfitSum(@BodyParam request: ClosingDealsPnlRequest): QueryResult<ClosingDealsPnlResponse>

    /**
     * Changing a position returns a request id; getPositionResult reports how it ended.
     */
    @PostEndpoint("secure/trading/orderx/v1/modify-position")
    suspend fun modifyPosition(@BodyParam request: ModifyPositionRequest): CommandResult<RequestIdResponse>

    @PostEndpoint("secure/trading/orderx/v1/remove-order")
    suspend fun removeOrder(@BodyParam request: RemoveOrderRequest): CommandResult<RequestIdResponse>

    @PostEndpoint("secure/trading/orderx/v1/close-position")
    suspend fun closePosition(@BodyParam request: ClosePositionRequest): CommandResult<RequestIdResponse>

    @PostEndpoint("secure/trading/orderx/v1/modify-order")
    suspend fun modifyOrder(@BodyParam request: ModifyOrderRequest): CommandResult<RequestIdResponse>

    @PostEndpoint("secure/trading/orderx/v1/position-result")
    suspend fun getPositionResult(@BodyParam request: PositionResultRequest): QueryResult<PositionResultResponse>

}
