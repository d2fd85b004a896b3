package com

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * The wait between two email confirmation links: a new link may be asked for a minute after the
 * last one was sent (or after the server said one was sent too recently). One per app, so leaving
 * and reopening the screen keeps the count.
 */
class EmailCooldown(apiFactory: ApiFactory, private val users: UserLoader, private val sessionStore: AccountStore) {
    private val api = apiFactory.getService(UserApi2::class)

    /** When a new link may be asked for (milliseconds); 0 while none was sent. */
    private val resendAvailableAt = MutableStateFlow(0L)

    fun endTime(): Long = resendAvailableAt.value

    /** Starts the wait: a link was just sent (or the server says one was sent too recently). */
    fun start() {
        resendAvailableAt.value = System.currentTimeMillis() + RESEND_DELAY_MILLIS
    }

    fun reset() {
        resendAvailableAt.value = 0L
    }

    /** Sends a new confirmation link to the user's email, unless the countdown still runs. */
    suspend fun sendAgain() {
        if (endTime() > System.currentTimeMillis()) return
        val request = ConfirmUserEmailRequest(users.state.value.email, "")
        val result = api.confirmUserEmail(AccountIds.getUpdatedAt(sessionStore), request)
        // The server refuses a link asked for too soon (34017): the countdown starts then too.
        val tooSoon = result is RequestResult.Failure && errorCode(result.cause) == TOO_SOON
        if (result is RequestResult.Success || tooSoon) {
            resendAvailableAt.value = System.currentTimeMillis() + RESEND_DELAY_MILLIS
        }
    }

    private fun errorCode(cause: Throwable): Int? = when (cause) {
        is VerificationError.LogicError -> cause.error.gRPCErrorCode
        is VerificationError.ValidationError -> cause.error.code
        else -> null
    }

    /** The time left as m:ss, once a second while the countdown runs; null once a link may be asked for. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun codeFlow(): Flow<String?> = resendAvailableAt.flatMapLatest { end ->
        flow {
            while (true) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) {
                    emit(null)
                    break
                }
                val seconds = (left + 999) / 1000
                emit("%d:%02d".format(seconds / 60, seconds % 60))
                delay(1_000)
            }
        }
    }

    companion object {
        const val RESEND_DELAY_MILLIS = 60_000L
        const val TOO_SOON = 34017
    }
}
