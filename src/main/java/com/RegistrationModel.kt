package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.DomainController as DomainState
import com.dorledor.auth.pinSetup.PinSetupDestination
import com.pellaza.countries.data.api.models.Country
import com.pellaza.countries.ui.selectCountry.SelectCountryDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * The sign-up screen's events: the view model's start and the screen's input (the screen sends the
 * reducer's own [RegistrationResult] cases), and the command handlers' answers.
 */
interface RegistrationAction {
    /** The screen's start (and the retry of its error state). */
    data object Init : RegistrationAction
}

/**
 * The sign-up reducer's inputs. The registration call's answers are three of them under the command
 * handler's names (companion): Invalid = [ErrorsUpdated] (field messages), Error = [MessageShown],
 * Success = [CloseRequested] (the screen is done).
 */
sealed interface RegistrationResult : RegistrationAction {
    /** The password checked against the server's requirements: each requirement's status. */
    data class PasswordRequirementsLoaded(val requirements: Map<String, RequirementStatus>, val isPasswordValid: Boolean) : RegistrationResult

    /** The start: the screen shows its loader until the first check is asked for. */
    data object ProgressChanged : RegistrationResult
    data object CloseRequested : RegistrationResult

    /** The loader is off: check the password typed so far. */
    data object ValidateRequested : RegistrationResult
    data class MessageShown(val message: String) : RegistrationResult
    data class PasswordChanged(val value: String) : RegistrationResult
    data class EmailChanged(val value: String) : RegistrationResult

    /** The disclaimer sheet's close button (the sheet then hides and reports [ResultSinkInternal]). */
    data object HideDisclaimerClicked : RegistrationResult

    /** The disclaimer confirmed: register. */
    data object SubmitInProgress : RegistrationResult

    /** "Register": the form is checked first (SubmitRegistrationCommand). */
    data object SubmitStarted : RegistrationResult

    /** The form passed its check; [submitResult] tells whether the disclaimer comes first. */
    data class SubmitResult(val submitResult: SubmitCheck) : RegistrationResult
    data class ErrorsUpdated(val emailError: String?, val passwordError: String?, val showInitError: Boolean) : RegistrationResult
    data object Ignored : RegistrationResult
    data object NoChange : RegistrationResult

    data class SubmitCheck(val showDisclaimer: Boolean)

    companion object {
        /** The server refused fields: their messages; [countryError] marks the country row. */
        fun Invalid(emailMessage: String?, passwordMessage: String?, countryError: Boolean): RegistrationResult =
            ErrorsUpdated(emailMessage, passwordMessage, countryError)

        fun Error(message: String): RegistrationResult = MessageShown(message)

        val Success: RegistrationResult get() = CloseRequested
    }
}

/** The disclaimer sheet went away (dismissed or hidden): [ResultSinkInternal]. */
sealed interface ResultSink : RegistrationResult

/** The reducer's name for the first commit's [DisclaimerClosed] (the sheet went away). */
val ResultSinkInternal: RegistrationResult get() = DisclaimerClosed.INSTANCE

sealed interface RegistrationEffect {
    /** Signed up and in: on to the PIN setup. */
    data object Finish : RegistrationEffect
    data class ShowMessage(val message: String) : RegistrationEffect
    data class ShowCountries(val country: Country) : RegistrationEffect
    data object HideDisclaimer : RegistrationEffect
}

/** Register [email] with [password] in [country] (RegistrationCommandHandler). */
data class RegistrationCommand(val email: String, val password: String, val country: Country?)

/** Check the form before registering. */
data class SubmitRegistrationCommand(val email: String, val password: String, val country: Country?, val isPasswordValid: Boolean)

/** false: the start's loader is shown, go on to the first check; true: the check was shown (nothing to do). */
data class ShowProgressCommand(val show: Boolean)

/** Check [password] against the server's password requirements. */
data class PasswordValidationCommand(val password: String)

/** Maps the store's events to the reducer's inputs: the start is [RegistrationResult.ProgressChanged]. */
class RegistrationMapper {
    fun map(action: RegistrationAction): RegistrationResult = when (action) {
        is RegistrationResult -> action
        RegistrationAction.Init -> RegistrationResult.ProgressChanged
        else -> RegistrationResult.Ignored
    }
}

/** [reducer] over the events [mapper] turns into its inputs. */
class ReducerWithMapper(
    private val reducer: Reducer<RegistrationState, RegistrationResult, Any, RegistrationEffect>,
    private val mapper: RegistrationMapper,
) : Reducer<RegistrationState, RegistrationAction, Any, RegistrationEffect> {
    override fun reduce(state: RegistrationState, event: RegistrationAction): ReducerResult<RegistrationState, Any, RegistrationEffect> =
        reducer.reduce(state, mapper.map(event))
}

/** The sign-up reducer's type: inputs [RegistrationResult], any command, [RegistrationEffect]s. */
typealias RegistrationStateReducer<S, E> = Reducer<S, E, Any, RegistrationEffect>

typealias RegistrationReducerResult = ReducerResult<RegistrationState, Any, RegistrationEffect>

/** The password check as the user types (the newest check wins): the server's requirements, each met or not. */
class RegistrationEventHandler(private val passwordCheck: PasswordCheckCommandHandler) :
    CommandHandler<PasswordValidationCommand, Any, RegistrationResult>(PasswordValidationCommand::class, true) {
    override suspend fun handleCommand(command: PasswordValidationCommand): RegistrationResult =
        when (val result = passwordCheck.handleCommand(PasswordCheckCommand(command.password))) {
            is PasswordCheckResult.Validated -> RegistrationResult.PasswordRequirementsLoaded(result.requirements, result.isValid)
            // No requirements to show: the server checks the password when it is sent.
            else -> RegistrationResult.PasswordRequirementsLoaded(emptyMap(), command.password.isNotEmpty())
        }
}

/**
 * The form's check before registering: no country marks the country row; otherwise the
 * country-of-residence disclaimer comes first when the chosen country is not the one the user is
 * located in (the domain's location).
 */
class RegistrationExpireDialogEffectHandler(private val domainStore: DomainState) :
    CommandHandler<SubmitRegistrationCommand, Any, RegistrationResult>(SubmitRegistrationCommand::class, false) {
    override suspend fun handleCommand(command: SubmitRegistrationCommand): RegistrationResult {
        val country = command.country ?: return RegistrationResult.ErrorsUpdated(null, null, true)
        val location = domainStore.domain.value.location
        val elsewhere = location.isNotEmpty() && !location.equals(country.codeA2, true) && !location.equals(country.codeA3, true)
        return RegistrationResult.SubmitResult(RegistrationResult.SubmitCheck(showDisclaimer = elsewhere))
    }
}

/** The start's two steps ([ShowProgressCommand]): the loader shown -> the first check. */
class RegistrationNavigationHandler :
    CommandHandler<ShowProgressCommand, Any, RegistrationResult>(ShowProgressCommand::class, false) {
    override suspend fun handleCommand(command: ShowProgressCommand): RegistrationResult =
        if (command.show) RegistrationResult.NoChange else RegistrationResult.ValidateRequested
}

/** The disclaimer sheet's hide request (the HideDisclaimer effect); the sheet reports when it is gone. */
class RegistrationDialogDismissTracker {
    val hideRequested: MutableState<Boolean> = mutableStateOf(false)

    fun hide() {
        hideRequested.value = true
    }
}

/**
 * The sign-up's effects: done -> the PIN setup; a message -> the notifier; the country row -> the
 * country list (its choice comes back to the destination); the disclaimer's close -> the sheet hides.
 */
class NavigatorEffectSource(
    private val navigationState: NavigationState,
    private val notifier: Notifier,
    private val dialog: RegistrationDialogDismissTracker,
) {
    fun handleEffect(effect: RegistrationEffect) {
        when (effect) {
            RegistrationEffect.Finish -> navigationState.controller.navigate(PinSetupDestination(registration = true))
            is RegistrationEffect.ShowMessage -> notifier.onError(effect.message)
            is RegistrationEffect.ShowCountries -> navigationState.controller.navigate(SelectCountryDestination(effect.country))
            RegistrationEffect.HideDisclaimer -> dialog.hide()
        }
    }
}
