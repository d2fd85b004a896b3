package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class SaveNameAndBirthDateContinuation(
    private val handler: ExpressVerificationInitStateCommandHandler,
    private val command: SaveNameAndBirthDateCommand,
) {
    /**
     * Runs the three profile requests concurrently in the given scope. It returns Completed,
     * ProfileIncomplete or Failed, and only reloads the account state on full success or on error
     * code 11000.
     */
    suspend operator fun invoke(scope: CoroutineScope): CommandResult {
        val nameJob =
            scope.async {
                with(handler.userState) {
                    profileService.updateName(
                        resolveUserId(userIdSource),
                        UpdateUserNameRequest(
                            name = command.name,
                        ),
                    )
                }
            }

        val birthJob =
            scope.async {
                handler.accountState.birthDateService.updateBirthDate(
                    BirthDateRequest(
                        birthDate = command.birthDate?.format() ?: "null",
                    ),
                )
            }

        val formPassedJob =
            scope.async {
                with(handler.accountState) {
                    formService.setVerificationFormPassed(resolveUserId(userIdSource))
                }
            }

        // The && stops at the first await that is not a success, so later jobs are not awaited
        // here. They are still awaited below.
        if (nameJob.await() is FetchResult.FetchSuccess &&
            birthJob.await() is FetchResult.FetchSuccess &&
            formPassedJob.await() is FetchResult.FetchSuccess
        ) {
            // Local state changes only after all three requests succeed. A null command birth date
            // keeps the stored one.
            handler.userState.mutableState.update { state ->
                state.copy(
                    name = command.name,
                    birthDate = command.birthDate ?: state.birthDate,
                )
            }
            // Returns before reloading the account state, so an incomplete profile never triggers
            // that reload.
            if (!handler.userState.state.value.isProfileComplete) {
                return CommandResult(
                    outcome = InitStateOutcome.ProfileIncomplete,
                )
            }

            handler.accountState.loadState()

            val messageRes =
                when (resolveFlowType(handler.flowSettings)) {
                    VerificationFlow.EXPRESS -> com.pellaza.pa.markets.R.string.app_express_verification_completed
                    VerificationFlow.PROFILE -> com.pellaza.pa.markets.R.string.app_profile_information_added_toast
                }
            return CommandResult(
                outcome =
                    InitStateOutcome.Completed(
                        message = handler.resources.getString(messageRes),
                    ),
            )
        }

        // Awaiting a completed Deferred again returns the same result without re-running the
        // request.
        val nameError = (nameJob.await() as? FetchResult.FetchFailure)?.error
        val birthError = (birthJob.await() as? FetchResult.FetchFailure)?.error
        // error code 11000 on either request reloads the account state
        if (errorCode(nameError) == 11000 || errorCode(birthError) == 11000) {
            handler.accountState.loadState()
        }
        // A request that succeeded gives an empty message. If only the form call failed, both
        // messages are empty.
        return CommandResult(
            outcome =
                InitStateOutcome.Failed(
                    nameError?.let { errorMessage(it) } ?: "",
                    birthError?.let { errorMessage(it) } ?: "",
                ),
        )
    }
}
