/*
 * Retrofit definition of the promo code endpoints, with paths resolved against the client's base
 * URL. Checking sends the code in the URL path, while activation and deactivation post a
 * PromoCodeActionRequest body; deactivation returns no payload.
 */
package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PromoCodeApi {

    @GET("v1/promocodes/check/{promocode}")
    suspend fun checkPromoCode(@Path("promocode") promoCode: String): RequestResult<PromoCodeActionResponse>

    @POST("v1/promocodes/activate")
    suspend fun activatePromoCode(@Body request: PromoCodeActionRequest): RequestResult<PromoCodeActionResponse>

    @POST("v1/promocodes/deactivate")
    suspend fun deactivatePromoCode(@Body request: PromoCodeActionRequest): RequestResult<Unit>

    @GET("v1/promocodes/current")
    suspend fun getCurrentPromoCode(): RequestResult<PromoCodesListResponse>
}
