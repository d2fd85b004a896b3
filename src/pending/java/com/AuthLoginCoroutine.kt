/*
 * Runs a login through the session provider's use case, timing the request and then the token
 * storage as child spans of one transaction. On success, the current token's expiry is set in
 * token storage, the token is JSON-encoded into preferences, a flag is stored and an event is
 * recorded. On failure, the session is marked unauthenticated and the error is returned.
 */
package com

import io.sentry.SpanStatus
import kotlinx.serialization.builtins.nullable

/**
 * Login step of [AuthInteractor]: runs the login request, persists the resulting token
 * and reports the outcome on the given transaction.
 */
internal suspend fun AuthInteractor.performLogin(
    transaction: CallMetadata,
    method: AccessToken?,
    policy: TransparentNull,
    gate: FieldElement,
): RequestResult<Unit> {
    val preferences = this.preferences
    val sessionValidator = this.sessionValidator
    val loginSpan = transaction.startChild("login_" + method?.type, "loginEvent")
    val filter = QueryRequest.uses(policy, gate, method)
    val loginUseCase = this.sessionProvider.get()
    val result = loginUseCase.fiatSpot(filter)
    // The login span is finished before the result is checked, so it covers only the request,
    // whatever its outcome.
    loginSpan.finish()
    return when (result) {
        is Result2.Good -> {
            val storageSpan: CallMetadata = transaction.startChild("login_" + method?.type, "storage")
            val token = sessionValidator.currentToken()
            if (token != null) {
                this.tokenStorage.setExpiry(token.expiry)
            }
            // The token is read again here with a nullable serializer, so a missing token is still
            // written, encoded as JSON null.
            val encodedS: String = this.json.encode(AuthToken.serializer().nullable, sessionValidator.currentToken())
            preferences.putString("26e68c52bc554c1da9f04535", encodedS, "6400a8234870317c85d4ad3e")
            preferences.putBoolean("98da86abb5cd4255", SessionClock.now(), false)
            this.logger.record(DispatchedThunk(2, this))
            storageSpan.finish()
            transaction.setStatus(SpanStatus.OK)
            RequestResult.Good(Unit)
        }

        // Any non-successful outcome is treated as a failed login.
        else -> {
            this.isAuthenticated = false
            val error: Throwable? = (result as? Result2.Bad)?.error
            transaction.setStatus(SpanStatus.INTERNAL_ERROR)
            // A failure that is not Result2.Bad carries no error, so a Throwable with a null
            // message is returned instead.
            RequestResult.Bad(error ?: Throwable(null as String?))
        }
    }
}
