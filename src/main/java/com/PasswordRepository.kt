package com

import com.dorledor.data.password.models.PasswordRequirementsResponse

/** The password calls of the server's API. */
class PasswordRepository(@JvmField val api: PasswordApi) {
    /** The server's password requirements. */
    suspend fun fetchRequirements(): Result3<PasswordRequirementsResponse> = when (val result = api.getPasswordRequirements()) {
        is FetchResult.FetchSuccess -> Result3.Success(result.value)
        is FetchResult.Failure -> Result3.Failure(result.cause)
    }
}
