package com

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The deposit bonus endpoints DepositBonusRepository calls: the account's bonus info (texts in
 * [lang]), its bonus list with the expiry, and one bonus by its deposit transaction. The first
 * commit keeps no paths for them; these follow the accounts API's.
 */
interface DepositBonusApi {
    @GET("v1/accounts/{accountId}/deposit-bonus")
    suspend fun fetchBonusInfo(
        @Path("accountId") accountId: Long,
        @Query("lang") lang: String,
    ): RequestResult<DepositBonusInfoResponse>

    @GET("v1/accounts/{accountId}/deposit-bonus/bonuses")
    suspend fun bonuses(@Path("accountId") accountId: Long): RequestResult<DepositBonusList>

    @GET("v1/deposit-bonus/bonuses/{transactionId}")
    suspend fun getBonus(@Path("transactionId") transactionId: Long): RequestResult<DepositBonus>
}
