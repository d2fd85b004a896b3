/*
 * Runs one token refresh and turns its outcome into a RequestResult, tracing it as a transaction.
 * A prepare command goes to the session store first, then a refresh command whose result picks one
 * of three branches. On success the current token is stored, encoded, with the time of the
 * refresh. On failure the stored token is removed, and Sentry may be told.
 */
package com

import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.TimeUnit

internal class RefreshTokenSuspendLambda(
    private val interactor: AuthInteractor,
) {

    suspend operator fun invoke(): RequestResult<Unit> {
        val validator = interactor.sessionValidator
        val logger = interactor.logger
        val storage = interactor.preferences
        val transaction = SpanFactory.startTransaction("AuthInteractor", "tokenEvents")
        // Read before the refresh, so the failure report can say whether a token existed
        // beforehand.
        val token = validator.currentToken()
        val dataStore = interactor.sessionProvider.get()
        // The preparation step runs first; only the result of the refresh step is evaluated.
        dataStore.refresh(TokenCommand.Prepare)
        return when (val tokenResult = dataStore.refresh(TokenCommand.Refresh)) {
            is Result2.Good -> {
                val encodeToken = transaction.child("AuthInteractor", "storeToken")

                // Reads currentToken() again, after the refresh, so the new token is the one
                // stored.
                storage.put(
                    "26e68c52bc554c1da9f04535",
                    interactor.json.encode(
                        SerializerUtils.nullable(AuthToken.serializer()),
                        validator.currentToken()
                    ),
                    "6400a8234870317c85d4ad3e"
                )
                // The refresh time saved here is read back in the failure branch to find the
                // token's age.
                storage.putLong("98da86abb5cd4255", TimeProvider.now(), false)
                logger.log(InteractorLogMessage(2, interactor))
                encodeToken.finish()
                transaction.setStatus(SpanStatus.OK)

                RequestResult.Success(Unit)
            }

            is Result2.Refresh -> {
                logger.log(SimpleLogMessage(1))
                transaction.setStatus(SpanStatus.UNAVAILABLE)
                RequestResult.Failure(AuthInteractor.AuthException())
            }

            is Result2.Bad -> {
                val throwable =
                    (tokenResult as Result2.Bad).error
                storage.remove("26e68c52bc554c1da9f04535", false)
                val timestamp = storage.getLong(0L, "98da86abb5cd4255")
                logger.log(RefreshFailureLogMessage(timestamp))

                // A timestamp of zero or less gives a null age. Saved 45 days ago gives 45, so
                // nothing is reported.
                val diff = timestamp.takeIf { it > 0 }?.let {
                    TimeUnit.MILLISECONDS.toDays(TimeProvider.now() - it)
                }
                // Report only when the token age is unknown or at most 30 days.
                if (diff == null || diff <= 30L) {
                    val exception =
                        Exception("LogoutCheck: Refresh fail. Token removed: ${token != null}", throwable)

                    Sentry.getCurrentHub().captureException(exception, RefreshFailureScope(timestamp))
                }
                transaction.setStatus(SpanStatus.INTERNAL_ERROR)
                // A failure with a null error still yields a Failure, carrying a plain Throwable.
                RequestResult.Failure(throwable ?: Throwable())
            }
        }
    }
}
