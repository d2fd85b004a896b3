package com

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user service's partner attachment: the partner's user id for an account (its login). */
interface PartnerService {
    @POST("v1/users/partner")
    suspend fun attachPartner(@Body request: AttachPartnerRequest): FetchResult<Unit>

    /** The partners of the user's accounts (the first commit's referral list, ReferralApi.getReferral). */
    @GET("v1/ibp/referral")
    suspend fun fetch(): FetchResult<PartnersResponse>
}

/** Attaches the partner [partnerId] to the account [accountId] (AttachPartnerRequest). */
class PartnerApi(apiFactory: ApiFactory) {
    val service = apiFactory.getService(PartnerService::class)

    suspend fun attachPartner(partnerId: Long, accountId: Long): FetchResult<Unit> =
        service.attachPartner(AttachPartnerRequest(partnerId, accountId))
}
