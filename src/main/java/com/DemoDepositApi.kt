package com

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Demo deposit API.
 */
internal interface DemoDepositApi {

    /**
     * userId and accountId fill the path segments, and depositRequest is sent as the body.
     */
    @POST("v2/users/{userId}/accounts/{accountId}/demo-deposit")
    suspend fun postDemoDeposit(
        @Path("userId") userId: Long,
        @Path("accountId") accountId: Long,
        @Body depositRequest: DemoDepositRequest,
    ): RequestResult<Unit>
}

/** The holder's service ([DemoDepositRepository.analytics]) under the name DemoDepositCommandHandler reads it by. */
internal val DemoDepositRepository.api: DemoDepositApi get() = analytics

/** [DemoDepositApi.postDemoDeposit] in the form DemoDepositCommandHandler calls it: [sessionId] is the session's user. */
internal suspend fun DemoDepositApi.deposit(sessionId: Long, accountId: Long, request: DemoDepositRequest): RequestResult<Unit> =
    postDemoDeposit(sessionId, accountId, request)
