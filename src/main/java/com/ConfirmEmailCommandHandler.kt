package com

import android.util.Patterns
import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Runs FormStateReducer's commands: confirms the email with the link's hash
 * (v1/users/confirm-email), shows the send-link form, asks for a new link
 * (v1/users/{userId}/confirm-email) and follows the wait before the next one (EmailCooldown).
 */
class ConfirmEmailCommandHandler(
    apiFactory: ApiFactory,
    val users: UserLoader,
    val sessionStore: AccountStore,
    val session: AuthService,
    val resources: ResourceProvider,
    val cooldown: EmailCooldown,
) : BaseCommandHandler<EmailLinkCommand, EmailLinkCommand, ConfirmEmailEvent>(EmailLinkCommand::class, false) {
    private val api: UserApi2 = apiFactory.getService(UserApi2::class)

    override suspend fun handle(command: EmailLinkCommand): Flow<ConfirmEmailEvent> = when (command) {
        is EmailLinkCommand.OpenUrl -> flowOf(confirmByHash(command.hash))
        EmailLinkCommand.Reset -> flowOf(needToSendLinkState(isExpired = false))
        is EmailLinkCommand.SendEmail -> sendEmail(command)
        EmailLinkCommand.Finish -> countdown()
    }

    /**
     * Confirmed (or already confirmed, 34011): a signed-in user is loaded again, told so and leaves, a signed-out
     * one goes to login. An expired link (34012/34013) is told and the screen left (signed in: the
     * screen shows its send-link form only when opened without a hash) or sends to login with it
     * (signed out); anything else is the error state.
     */
    suspend fun confirmByHash(hash: String): ConfirmEmailEvent {
        val result = api.confirmEmail(ConfirmEmailByHashRequest(hash))
        val code = (result as? RequestResult.Failure)?.let { errorCode(it.cause) }
        val confirmed = result is RequestResult.Success || code == ALREADY_CONFIRMED
        val expired = code == LINK_EXPIRED || code == LINK_INVALID
        // The user is loaded again, so what reads it (the screen waiting for the confirmation, the trading check) sees it confirmed.
        if (confirmed && session.isLoggedIn()) users.loadUser(true, true)
        return if (!session.isLoggedIn()) {
            when {
                confirmed -> ConfirmEmailEvent.Shown(resources.getString(R.string.app_email_confirmed_toast))
                expired -> ConfirmEmailEvent.Retry(resources.getString(R.string.app_confirmation_link_expired_notification))
                else -> ConfirmEmailEvent.ScreenEvent(EmailLinkState.ErrorState)
            }
        } else {
            when {
                confirmed -> ConfirmEmailEvent.Error(resources.getString(R.string.app_email_confirmed_toast))
                expired -> ConfirmEmailEvent.Failure(resources.getString(R.string.app_confirmation_link_expired_notification))
                else -> ConfirmEmailEvent.ScreenEvent(EmailLinkState.ErrorState)
            }
        }
    }

    /** The send-link form, filled with the signed-in user's email. */
    suspend fun needToSendLinkState(isExpired: Boolean): ConfirmEmailEvent {
        val email = users.fetchUser().getOrNull()?.email.orEmpty()
        val waiting = cooldown.endTime() > System.currentTimeMillis()
        return ConfirmEmailEvent.ScreenEvent(
            EmailLinkState.NeedToSendLinkState(
                buttonStatus = if (waiting) ButtonStatus.Disabled else ButtonStatus.Enabled,
                timerText = null,
                email = email,
                emailError = null,
                isExpired = isExpired,
                isStepLabelVisible = !isExpired
            )
        )
    }

    /** An invalid address is told in the field; the server's refusal as a message (34017 starts the wait). */
    suspend fun sendEmail(command: EmailLinkCommand.SendEmail): Flow<ConfirmEmailEvent> {
        if (!Patterns.EMAIL_ADDRESS.matcher(command.email.trim()).matches()) {
            return flowOf(ConfirmEmailEvent.Timer(resources.getString(R.string.pa_new_auth_invalid_email_error)))
        }
        val request = ConfirmUserEmailRequest(command.email.trim(), command.redirect)
        val result = api.confirmUserEmail(AccountIds.getUpdatedAt(sessionStore), request)
        return when (result) {
            is RequestResult.Success -> {
                cooldown.start()
                // The form's countdown (Finish) turns the button off until the next link may be asked for.
                flowOf(ConfirmEmailEvent.EmailSent(resources.getString(R.string.app_confirmation_link_sent_toast)))
            }
            is RequestResult.Failure -> {
                if (errorCode(result.cause) == EmailCooldown.TOO_SOON) cooldown.start()
                flowOf(ConfirmEmailEvent.DisplayError(
                    ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), result.cause)
                ))
            }
        }
    }

    /** The wait before the next link: the button is off with the time left, then on again. */
    fun countdown(): Flow<ConfirmEmailEvent> = cooldown.codeFlow().map { left ->
        ConfirmEmailEvent.StepChanged(if (left != null) ButtonStatus.Disabled else ButtonStatus.Enabled, left)
    }

    private fun errorCode(cause: Throwable): Int? = when (cause) {
        is VerificationError.LogicError -> cause.error.gRPCErrorCode
        is VerificationError.ValidationError -> cause.error.code
        else -> null
    }

    companion object {
        const val ALREADY_CONFIRMED = 34011
        const val LINK_INVALID = 34012
        const val LINK_EXPIRED = 34013
    }
}
