/*
 * Declares Retrofit endpoints for price alerts: active and history lists that can be narrowed by
 * symbol, creation and deletion by id. Each call suspends and returns its body wrapped in
 * RequestResult.
 */
package com

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PriceAlertApi {

    @GET("v1/price-alerts/alerts/active")
    suspend fun fetchActiveAlerts(
        @Query("symbol") symbol: String?,
    ): RequestResult<ActivePriceAlertListResponse>

    /**
     * History is paged by cursor: lastId is the last alert id already received, and Retrofit
     * leaves null query values out of the URL.
     */
    @GET("v1/price-alerts/alerts/history")
    suspend fun fetchAlertHistory(
        @Query("symbol") symbol: String?,
        @Query("lastId") lastCompletedPriceAlertId: Long?,
        @Query("perPage") alertsPerPageCount: Long,
    ): RequestResult<PriceAlertHistoryResponse>

    @POST("v1/price-alerts/alerts")
    suspend fun createAlert(
        @Body request: CreatePriceAlertRequest,
    ): RequestResult<ActivePriceAlertResponse>

    @DELETE("v1/price-alerts/alerts/{id}")
    suspend fun deleteAlert(
        @Path("id") priceAlertId: Long,
    ): RequestResult<Unit>

}
