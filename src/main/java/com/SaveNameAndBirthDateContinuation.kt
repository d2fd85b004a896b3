/*
 * Runs the submit step for name and birth date. Three requests (name, birth date and the
 * express-verification form flag) start together in the caller's scope and are then awaited. If
 * all three succeed, the local user state is updated and the result is either ProfileIncomplete
 * or, after reloading the account state, Completed with a message chosen by region. Otherwise the
 * result is Failed with the name and birth-date error messages, and error code 11000 on either
 * request reloads the account state first.
 */
package com

import com.AccountGroup as VerificationFlow
import com.ErrorMessages.messageOf as errorMessage
import com.ExpressVerificationInitStateCommandHandler.CommandResult
import com.NameAndBirthDateCommand.Submit as SaveNameAndBirthDateCommand
import com.UpdateUserProfileRequest as BirthDateRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class SaveNameAndBirthDateContinuation(
    private val handler: ExpressVerificationInitStateCommandHandler,
    private val command: SaveNameAndBirthDateCommand,
) {
    suspend operator fun invoke(scope: CoroutineScope): CommandResult {
        // Each request is started with async before anything is awaited, so all three run
        // concurrently in scope.
        val nameJob =
            scope.async {
                with(handler.userState) {
                    handler.updateName(
                        AccountIds.getUpdatedAt(handler.sessionStore),
                        UpdateUserNameRequest(
                            name = command.name,
                        ),
                    )
                }
            }

        val birthJob =
            scope.async {
                handler.updateBirthDate(
                    BirthDateRequest(
                        birthDate = command.birthDate?.format(),
                    ),
                )
            }

        val formPassedJob =
            scope.async {
                with(handler.accountState) {
                    networkService.setExpressVerificationFormPassed(AccountIds.getUpdatedAt(timeProvider))
                }
            }

        // The && short-circuits, so one failure skips awaiting the later jobs here. If only
        // formPassedJob fails, the result is Failed with both messages empty.
        if (nameJob.await() is FetchResult.FetchSuccess &&
            birthJob.await() is FetchResult.FetchSuccess &&
            formPassedJob.await() is FetchResult.FetchSuccess
        ) {
            handler.userState.mutableState.update { state ->
                state.copy(
                    name = command.name,
                    birthDate = command.birthDate ?: state.birthDate,
                )
            }
            // Completeness is read after the update, so it includes the name and birth date just
            // saved.
            if (!handler.userState.state.value.isProfileComplete) {
                return CommandResult(
                    outcome = InitStateOutcome.ProfileIncomplete,
                )
            }

            handler.accountState.loadState()

            // The when expression has no else branch, so these two region values must cover every
            // case.
            val messageRes =
                when (handler.flowSettings.getCurrentRegion()) {
                    VerificationFlow.STANDARD -> com.pellaza.pa.markets.R.string.app_express_verification_completed
                    VerificationFlow.HUB -> com.pellaza.pa.markets.R.string.app_profile_information_added_toast
                }
            return CommandResult(
                outcome =
                    InitStateOutcome.Completed(
                        message = handler.resources.getString(messageRes),
                    ),
            )
        }

        // Awaiting a finished Deferred again returns the same result.
        val nameError = (nameJob.await() as? FetchResult.Failure)?.cause
        val birthError = (birthJob.await() as? FetchResult.Failure)?.cause
        // error code 11000 on either request reloads the account state
        if (nameError?.errorCode == 11000 || birthError?.errorCode == 11000) {
            handler.accountState.loadState()
        }
        // A slot whose job did not return a Failure gets an empty string.
        return CommandResult(
            outcome =
                InitStateOutcome.Failed(
                    nameError?.let { errorMessage(it) } ?: "",
                    birthError?.let { errorMessage(it) } ?: "",
                ),
        )
    }
}
