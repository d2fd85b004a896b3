/*
 * Declares the endpoint that updates a user's address by user id.
 */
package com

interface UserApi {

    @RequestPath("v1/users/{userId}")
    suspend fun updateUser(
        @PathParam("userId") userId: Long,
        @BodyParam data: ChangeAddressRequest
    ): ApiResponse<Unit>

}
