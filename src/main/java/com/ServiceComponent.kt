package com

import com.dorledor.data.createAccount.models.CreateAccountRequest
import com.dorledor.data.createAccount.models.CreateAccountResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account creation service (CreateAccountRepository's service; AccountCreationFeature opens MT4 accounts
 * through it). The first commit names no path for it: this one is the app's own.
 */
interface ServiceComponent {
    @POST("v1/users/{userId}/accounts")
    suspend fun createAccount(
        @Path("userId") userId: Long,
        @Body body: CreateAccountRequest,
    ): FetchResult<CreateAccountResponse>
}
