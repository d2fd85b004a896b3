package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The express verification form's commands. Load fills the form from the signed-in user (name,
 * whether the email is confirmed) and the profile on file (birth date); Submit saves the name and
 * birth date and marks the express form passed (SaveNameAndBirthDateContinuation); leaving the
 * form (Validate) saves nothing.
 */
class ExpressVerificationInitStateCommandHandler(
    val users: UserLoader,
    apiFactory: ApiFactory,
    val resources: ResourceProvider,
    /** The profile on file (birth date), which the intro's express card reads too: one per app. */
    val userState: RestApi,
    val sessionStore: AccountStore,
    /** The verification profile (one per app), reloaded once the form is passed. */
    val accountState: VerificationRepository,
) : BaseCommandHandler<NameAndBirthDateCommand, NameAndBirthDateCommand, NameAndBirthDateMessage>(NameAndBirthDateCommand::class) {
    private val api: UserApi2 = apiFactory.getService(UserApi2::class)

    /** The account's region: the express verification (STANDARD) or the profile information (HUB). */
    val flowSettings = RegionProvider(sessionStore)

    /** What a save ended in. */
    data class CommandResult(val outcome: InitStateOutcome)

    override suspend fun handle(command: NameAndBirthDateCommand): Flow<NameAndBirthDateMessage> = when (command) {
        NameAndBirthDateCommand.Load -> flowOf(load())
        is NameAndBirthDateCommand.Submit -> flowOf(messageOf(coroutineScope { SaveNameAndBirthDateContinuation(this@ExpressVerificationInitStateCommandHandler, command)(this) }))
        is NameAndBirthDateCommand.Validate -> emptyFlow()
    }

    /** The form, titled by the region; a user that can't be loaded gets it empty. */
    suspend fun load(): NameAndBirthDateMessage {
        val user = users.fetchUser().getOrNull()
        val birthDate = userState.state.value.birthDate.takeIf { it != DateValue.NONE }
        val name = user?.name.orEmpty()
        return NameAndBirthDateMessage.Restore(
            NameAndBirthDateState.NameAndBirthDate(
                title = resources.getString(
                    when (flowSettings.getCurrentRegion()) {
                        AccountGroup.STANDARD -> R.string.app_express_verification_title
                        AccountGroup.HUB -> R.string.app_profile_information_title
                    }
                ),
                name = name,
                birthDate = birthDate?.let { DateFormats.dotDateFull.format(it.toDate()) }.orEmpty(),
                birthDateLong = birthDate?.millis,
                buttonStatus = if (name.isBlank() || birthDate == null) ButtonStatus.Disabled else ButtonStatus.Enabled,
                isEmailConfirmed = user?.isVerified == true,
            )
        )
    }

    /** A passed form closes with its message, or goes on to the email's confirmation while that is open. */
    private fun messageOf(result: CommandResult): NameAndBirthDateMessage = when (val outcome = result.outcome) {
        is InitStateOutcome.Completed -> if (users.state.value.isVerified) {
            NameAndBirthDateMessage.ShowToastAndClose(outcome.message)
        } else {
            NameAndBirthDateMessage.EmailConfirmationRequired
        }
        InitStateOutcome.ProfileIncomplete -> NameAndBirthDateMessage.VerificationStatusRequired
        is InitStateOutcome.Failed -> NameAndBirthDateMessage.ValidationErrors(outcome.nameError, outcome.birthDateError)
    }

    /** The user's name (v1/users/{userId}). */
    suspend fun updateName(userId: Long, request: UpdateUserNameRequest): FetchResult<Unit> =
        api.updateUserPreferences(userId, request).asFetchResult()

    /** The user's birth date (v1/users/{userId}, the profile's other update). */
    suspend fun updateBirthDate(request: UpdateUserProfileRequest): FetchResult<Unit> =
        api.updateUserProfile(AccountIds.getUpdatedAt(sessionStore), request).asFetchResult()

    private fun <T> RequestResult<T>.asFetchResult(): FetchResult<T> = when (this) {
        is RequestResult.Success -> FetchResult.FetchSuccess(value)
        is RequestResult.Failure -> FetchResult.Failure(cause)
    }
}

/** What saving the express form ended in. */
sealed interface InitStateOutcome {
    data class Completed(val message: String) : InitStateOutcome

    data object ProfileIncomplete : InitStateOutcome

    /** The server's texts for the name and the birth date (empty where that one was taken). */
    data class Failed(val nameError: String, val birthDateError: String) : InitStateOutcome
}
