/*
 * HTTP endpoints for referral data: account status by id, listing and creating referrals, and
 * following a referral link, each a suspending call returning a FetchResult.
 */
package com

interface ReferralApi {

    @GET("v1/ibp/account/{accountId}/status")
    suspend fun getAccountStatus(@Path("accountId") accountId: Long): FetchResult<PartnerStatusResponse>

    @GET("v1/ibp/referral")
    suspend fun getReferral(): FetchResult<PartnersResponse>

    @POST("v1/ibp/referral")
    suspend fun createReferral(@Body body: ReferralRequest): FetchResult<Unit>

    @POST("v1/ibp/referral-link/{ibl}/following")
    suspend fun followReferralLink(
        @Path("ibl") ibl: Long,
        @Body body: ReferralFollowRequest
    ): FetchResult<Unit>
}
