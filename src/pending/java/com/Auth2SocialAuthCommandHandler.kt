/*
 * Turns a social sign-in command into a CommandResult. handle asks authApi to log in with the
 * provider. On success it reloads the user through userProvider inside a Sentry transaction. On
 * failure it maps error codes to a country picker, to a step chosen by resolveCountryState, or to
 * an error message. Every error path falls back to a generic localized string when ErrorMessages
 * yields an empty message.
 */
package com

import com.pellaza.pa.markets.R
import io.sentry.Sentry
import io.sentry.SpanStatus

class Auth2SocialAuthCommandHandler(
    val authApi: RegistrationRepository,
    val resources: AppContext2,
    val countryRepository: MaintenanceNavigator,
    val userProvider: UserLoader,
) : CommandHandler<SocialAuthCommand, Any, CommandResult>(
    SocialAuthCommand::class,
    false,
) {

    override suspend fun handle(command: SocialAuthCommand): CommandResult {
        // Destructuring is positional, so reordering the properties of SocialAuthCommand would
        // silently swap these three values.
        val (externalId, authSession, countryData) = command
        return authApi.loginWithProvider(externalId, authSession, countryData).let { loginSocialResult ->
            when (loginSocialResult) {
                is RequestResult.Failure -> {
                    // This return leaves handle directly from inside let, so the value of this
                    // when is the command result.
                    return when (val error = loginSocialResult.cause) {
                        // 34010 and 30007 ask for a country to be picked, 30006 depends on the stored country state
                        is VerificationError.LogicError ->
                            if (error.error.code == 34010 || error.error.code == 30007) {
                                CommandResult.ShowCountryPicker(authSession.token)
                            } else if (error.error.code == 30006) {
                                // The same session data is passed on unchanged, so the next step
                                // can use its token and email.
                                resolveCountryState(authSession)
                            } else CommandResult.Error(
                                ErrorMessages.messageOf(error).ifEmpty {
                                    // messageOf may give an empty string, and ifEmpty swaps in the
                                    // generic text so the user never sees a blank error.
                                    resources.getString(R.string.app_toast_general_something_went_wrong)
                                },
                            )

                        is VerificationError.ValidationError ->
                            if (error.error.code == 10101) {
                                // Validation code 10101 takes the same path as logic code 30006
                                // and defers to the stored country state.
                                resolveCountryState(authSession)
                            } else CommandResult.Error(
                                ErrorMessages.messageOf(error).ifEmpty {
                                    resources.getString(R.string.app_toast_general_something_went_wrong)
                                },
                            )

                        else -> CommandResult.Error(
                            ErrorMessages.messageOf(error).ifEmpty {
                                resources.getString(R.string.app_toast_general_something_went_wrong)
                            },
                        )
                    }
                }

                is RequestResult.Success -> {
                    // The transaction is opened only after a successful login and covers just the
                    // user reload. Each branch below finishes it.
                    val transaction = Sentry.startTransaction("getUser", "app.transaction")
                    // The login result's value is not used. The user returned by this reload
                    // becomes the LoggedIn payload.
                    userProvider.loadUser(sendUpdateCommand = true, forceUpdate = true)
                        .let { user ->
                            when (user) {
                                is RequestResult.Success -> {
                                    transaction.finish()
                                    CommandResult.LoggedIn(user.value)
                                }
                                is RequestResult.Failure -> {
                                    // Finishing with INTERNAL_ERROR marks a failed reload as
                                    // failed in tracing while still closing the transaction.
                                    transaction.finish(SpanStatus.INTERNAL_ERROR)
                                    CommandResult.Error(
                                        ErrorMessages.messageOf(user.cause).ifEmpty {
                                            resources.getString(R.string.app_toast_general_something_went_wrong)
                                        },
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Reads the repository's current country state and maps it to the next step. SET_SIGN_UP
     * proceeds with only the token and email, while COUNTRY_NOT_DETECTED and COUNTRY_SET_REQUIRED
     * carry the whole session data. The when has no else branch, so adding a state forces a new
     * branch here.
     */
    suspend fun resolveCountryState(saData: CountryModel.SocialAuthData): CommandResult = when (countryRepository.getCountryState()) {
        CountryState.SET_SIGN_UP -> CommandResult.Proceed(saData.token, saData.email)
        CountryState.COUNTRY_NOT_DETECTED -> CommandResult.Wait(saData)
        CountryState.COUNTRY_SET_REQUIRED -> CommandResult.Finish(saData)
    }
}
