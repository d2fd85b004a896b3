package com

import com.dorledor.data.password.models.ChangePasswordRequest
import com.dorledor.data.password.models.ConfirmPasswordRequest
import com.dorledor.data.password.models.PasswordRequirementsResponse

/** The password calls of the server's API. */
class PasswordRepository(@JvmField val api: PasswordApi, private val accountStore: AccountStore? = null) {
    /** The server's password requirements. */
    suspend fun fetchRequirements(): RequestResult<PasswordRequirementsResponse> = when (val result = api.getPasswordRequirements()) {
        is FetchResult.FetchSuccess -> RequestResult.Success(result.value)
        is FetchResult.Failure -> RequestResult.Failure(result.cause)
    }

    /** Checks that the reset link's [token] is still good. */
    suspend fun validateToken(token: String): FetchResult<Unit> = api.validateResetToken(token)

    /** Sets [newPassword] with the reset link's [token]. */
    suspend fun confirmPassword(token: String, newPassword: String): FetchResult<Unit> =
        api.confirmPassword(ConfirmPasswordRequest(token = token, newPassword = newPassword))

    /** Changes the signed-in user's [password] to [newPassword]; without a session there is no user to change. */
    suspend fun changePassword(password: String, newPassword: String): FetchResult<Unit> {
        val session = accountStore?.currentSession()
            ?: return FetchResult.Failure(IllegalStateException("No signed-in user"))
        return api.changePassword(
            session.accountId,
            ChangePasswordRequest(password = password, newPassword = newPassword, refreshToken = session.refreshToken.orEmpty()),
        )
    }
}
