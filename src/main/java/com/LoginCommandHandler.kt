/*
 * Checks an email and password from the command, signs in with them, then loads the user, and maps
 * the outcome to a LoginResult. Blank or malformed input returns InputError before any remote call
 * or span starts. Once the checks pass, a navigator span is opened, and each later branch finishes
 * it with a status that fits the outcome. The user load also gets its own Sentry transaction.
 * Remote failures split into a retry-later case, server field errors and a general error, with a
 * fallback message whenever the server gives none.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.login.LoginDestination

import com.LoginMessage as LoginResult
import com.ScreenTracer as ScreenTracker
import io.sentry.Sentry
import io.sentry.SpanStatus

import kotlin.text.Regex

class LoginCommandHandler(
  private val loginUseCase: AuthRepository,
  private val stringResolver: ResourceProvider,
  private val userRepository: UserLoader,
  private val navigator: ScreenTracker,
) : CommandHandler<ConfigCommand.BatchConfigAtomicRunner, Any, LoginResult>
  (ConfigCommand.BatchConfigAtomicRunner::class, false) {

  /**
   * Matches the first run of digits and is used to pull the retry wait out of a server message.
   */
  private val retryDelayRegex = Regex("\\d+")

  override suspend fun handleCommand(command: ConfigCommand.BatchConfigAtomicRunner): LoginResult {
    val email = command.key
    val password = command.value

    // An enabled command returns Skipped before any validation, span or remote call.
    if (command.enabled) {
      return LoginResult.Skipped
    }

    val emailError = when {
      // Blank is tested before the pattern, so an empty email gets the empty-email message, not
      // the invalid one.
      email.isBlank() -> stringResolver.getString(R.string.pa_new_auth_empty_email_error)
      !PatternValidator.matchesPattern(email) -> stringResolver.getString(R.string.pa_new_auth_invalid_email_error)
      else -> null
    }
    val passwordError = when {
      password.isBlank() -> stringResolver.getString(R.string.pa_new_auth_empty_password_error)
      else -> null
    }

    // Both checks run before this return, so a bad email and a blank password are reported
    // together in one InputError.
    if (emailError != null || passwordError != null) {
      return LoginResult.InputError(
        emailError = emailError,
        passwordError = passwordError,
      )
    }

    // The span opened here is finished in every branch below, each with its own status.
    navigator.startSpan(LoginDestination::class)
    return when (val result = loginUseCase
      .loginWithCredentials(email, password, AuthService.AuthMethod.PASSWORD)
    ) {
      is FetchResult.FetchSuccess -> {
        val transactionRemoteCall = Sentry.startTransaction("getUser", "app.transaction")
        // Loads the user with test and force set; if the failure message is empty, the general
        // string is used instead.
        when (val userResult = userRepository.loadUser(test = true, force = true)) {
          is RequestResult.Success -> {
            transactionRemoteCall.finish()
            navigator.finish(SpanStatus.OK)
            LoginResult.Success(userResult.value)
          }
          is RequestResult.Failure -> {
            transactionRemoteCall.finish(SpanStatus.INTERNAL_ERROR)
            navigator.finish(SpanStatus.INTERNAL_ERROR)
            LoginResult.Error(
              remoteError = ErrorMessages.messageOf(userResult.cause).ifEmpty {
                stringResolver.getString(R.string.app_toast_general_something_went_wrong)
              },
            )
          }
        }
      }
      is FetchResult.Failure -> {
        // The code 34015 check comes before the ValidationError check, and any other failure falls
        // through to the general error.
        when {
          // The wait time in seconds is read from the error message, 30 if it has none.
          (result.cause as? VerificationError.LogicError)
            ?.error?.gRPCErrorCode?.takeIf { it == 34015 } != null -> {
            val errorDetails = (result.cause as VerificationError.LogicError).error.errorResponse
            // For example, "Try again in 45 seconds" gives 45. A message with no digits, or with
            // digits too long for a Long, gives 30.
            val secondsStr =
              retryDelayRegex
                .find(errorDetails.message)?.value?.toLongOrNull() ?: 30L

            navigator.finish(SpanStatus.DEADLINE_EXCEEDED)
            LoginResult.RetryLater(secondsStr)
          }

          // Server messages for the "email" and "password" fields are shown at their fields when
          // either one is non-empty.
          result.cause is VerificationError.ValidationError -> {
            val emailErrorResponse = ErrorMessages.findMessage(result.cause, "email")
            val passwordErrorResponse = ErrorMessages.findMessage(result.cause, "password")

            if (!emailErrorResponse.isNullOrEmpty() || !passwordErrorResponse.isNullOrEmpty()) {
              navigator.finish(SpanStatus.INVALID_ARGUMENT)
              LoginResult.InputError(
                emailError = emailErrorResponse,
                passwordError = passwordErrorResponse,
              )
            } else {
              // With no field messages, the general message is still returned as an InputError,
              // placed under the password field.
              navigator.finish(SpanStatus.INTERNAL_ERROR)
              val remoteError = ErrorMessages.messageOf(result.cause)

              LoginResult.InputError(
                emailError = null,
                passwordError =
                  remoteError.ifEmpty {
                    stringResolver.getString(R.string.app_toast_general_something_went_wrong)
                  },
              )
            }
          }

          else -> {
            navigator.finish(SpanStatus.INTERNAL_ERROR)
            val remoteError = ErrorMessages.messageOf(result.cause)

            LoginResult.Error(
              remoteError =
                remoteError.ifEmpty { stringResolver.getString(R.string.app_toast_general_something_went_wrong) },
            )
          }
        }
      }
    }
  }

}
