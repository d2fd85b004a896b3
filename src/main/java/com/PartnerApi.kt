package com

import retrofit2.http.Body
import retrofit2.http.POST

/** The user service's partner attachment: the partner's user id for an account (its login). */
interface PartnerService {
    @POST("v1/users/partner")
    suspend fun attachPartner(@Body request: AttachPartnerRequest): FetchResult<Unit>
}

/** Attaches the partner [partnerId] to the account [accountId] (AttachPartnerRequest). */
class PartnerApi(apiFactory: ApiFactory) {
    private val service = apiFactory.getService(PartnerService::class)

    suspend fun attachPartner(partnerId: Long, accountId: Long): FetchResult<Unit> =
        service.attachPartner(AttachPartnerRequest(partnerId, accountId))
}
