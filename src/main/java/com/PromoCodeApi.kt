package com

import com.Result3 as FetchResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PromoCodeApi {

    /**
     * The code travels as a path segment, so it is URL-encoded into the path.
     */
    @GET("v1/promocodes/check/{promocode}")
    suspend fun checkPromoCode(@Path("promocode") promoCode: String): FetchResult<PromoCodeActionResponse>

    @POST("v1/promocodes/activate")
    suspend fun activatePromoCode(@Body request: PromoCodeActionRequest): FetchResult<PromoCodeActionResponse>

    /**
     * Deactivation returns no body; callers only branch on success or failure.
     */
    @POST("v1/promocodes/deactivate")
    suspend fun deactivatePromoCode(@Body request: PromoCodeActionRequest): FetchResult<Unit>

    @GET("v1/promocodes/current")
    suspend fun getCurrentPromoCode(): FetchResult<PromoCodesListResponse>
}
