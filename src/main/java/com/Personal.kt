package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.dorledor.forgotPassword.main.ForgotPasswordDestination
import com.dorledor.more.ui.biometry.BiometricEnterPinDestination
import com.dorledor.more.ui.deleteAccount.DeleteAccountDestination
import com.dorledor.more.ui.exit.ExitDestination
import com.dorledor.more.ui.phone.changePhoneNumber.ChangePhoneNumberDestination
import com.dorledor.more.ui.pin.ChangePinDestination
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination
import com.pellaza.address.ui.AddressDestination
import dev.olshevski.navigation.reimagined.navigate

/** A destination that can be handed a one-shot trigger from outside (null: none pending). */
interface TriggerStateOwner {
    val enabledFlow: MutableState<Boolean?>
}

/** The profile-and-security screen's events: its rows, its user, its trigger. */
sealed interface PersonalEvent {
    /** The destination was handed a trigger: the user is loaded again past the cache. */
    object TriggerReceived : PersonalEvent
    object Retry : PersonalEvent
    object AddressClick : PersonalEvent
    object CountryClick : PersonalEvent
    object PhoneClick : PersonalEvent
    object PasswordClick : PersonalEvent
    object ChangePinClick : PersonalEvent
    object BiometryClick : PersonalEvent
    object DeleteAccountClick : PersonalEvent
    object LogOutClick : PersonalEvent
    class UserLoaded(@JvmField val user: UserState) : PersonalEvent
    object UserFailed : PersonalEvent
}

/** The screen came on screen: the user is loaded. */
object PersonalScreenOpened : PersonalEvent

/** The screen's state: the signed-in user once loaded. */
data class PersonalState(
    @JvmField val user: UserState? = null,
    @JvmField val isLoading: Boolean = true,
    @JvmField val isError: Boolean = false,
)

/** The screen's commands: load the user (force: past the cache). */
class PersonalLoad(@JvmField val force: Boolean)

/** The screen's effects: the screen a row opens. */
sealed interface PersonalScreenEffect {
    object OpenAddress : PersonalScreenEffect
    class OpenCountry(@JvmField val countryA3: String) : PersonalScreenEffect
    object OpenPhone : PersonalScreenEffect
    class OpenPassword(@JvmField val email: String) : PersonalScreenEffect
    object OpenLogOut : PersonalScreenEffect
    object OpenChangePin : PersonalScreenEffect
    object OpenBiometry : PersonalScreenEffect
    object OpenDeleteAccount : PersonalScreenEffect
}

/** The screen's rules. */
class PersonalReducer : Reducer<PersonalState, PersonalEvent, PersonalLoad, PersonalScreenEffect> {
    override fun reduce(state: PersonalState, event: PersonalEvent): ReducerResult<PersonalState, PersonalLoad, PersonalScreenEffect> =
        when (event) {
            PersonalScreenOpened -> ReducerResult(state.copy(isLoading = state.user == null, isError = false), command = PersonalLoad(false))
            PersonalEvent.TriggerReceived, PersonalEvent.Retry ->
                ReducerResult(state.copy(isLoading = state.user == null, isError = false), command = PersonalLoad(true))
            is PersonalEvent.UserLoaded -> ReducerResult(PersonalState(event.user, isLoading = false, isError = false))
            // A failed reload keeps the user shown; with none there is the error and its retry.
            PersonalEvent.UserFailed -> ReducerResult(state.copy(isLoading = false, isError = state.user == null))
            PersonalEvent.AddressClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenAddress)
            PersonalEvent.PhoneClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenPhone)
            PersonalEvent.PasswordClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenPassword(state.user?.email.orEmpty()))
            PersonalEvent.LogOutClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenLogOut)
            PersonalEvent.CountryClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenCountry(state.user?.country.orEmpty()))
            PersonalEvent.ChangePinClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenChangePin)
            PersonalEvent.BiometryClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenBiometry)
            PersonalEvent.DeleteAccountClick -> ReducerResult(state, effect = PersonalScreenEffect.OpenDeleteAccount)
        }
}

/** Loads the signed-in user for the screen. */
class PersonalLoadHandler(private val userLoader: UserLoader) :
    CommandHandler<PersonalLoad, PersonalLoad, PersonalEvent>(PersonalLoad::class, true) {
    override suspend fun handleCommand(command: PersonalLoad): PersonalEvent =
        when (val result = userLoader.loadUser(false, command.force)) {
            is RequestResult.Success -> PersonalEvent.UserLoaded(result.value)
            is RequestResult.Failure -> PersonalEvent.UserFailed
        }
}

/**
 * Opens the screens of the rows: address, country (its change, in the profile's context), phone number, password (reset by
 * email), change PIN, biometric login, delete account, log out.
 */
class PersonalEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: PersonalScreenEffect) {
        when (effect) {
            PersonalScreenEffect.OpenAddress -> navigationState.navController.navigate(AddressDestination)
            PersonalScreenEffect.OpenPhone -> navigationState.navController.navigate(ChangePhoneNumberDestination())
            is PersonalScreenEffect.OpenPassword -> navigationState.navController.navigate(ForgotPasswordDestination(effect.email))
            PersonalScreenEffect.OpenLogOut -> navigationState.bottomSheet.navigate(ExitDestination())
            is PersonalScreenEffect.OpenCountry -> navigationState.navController.navigate(ChangeCountryDestination(effect.countryA3, "profile"))
            PersonalScreenEffect.OpenChangePin -> navigationState.navController.navigate(ChangePinDestination)
            PersonalScreenEffect.OpenBiometry -> navigationState.navController.navigate(BiometricEnterPinDestination())
            PersonalScreenEffect.OpenDeleteAccount -> navigationState.bottomSheet.navigate(DeleteAccountDestination)
        }
    }
}

/** The profile-and-security screen's view model (PersonalDestination). */
class PersonalViewModel(userLoader: UserLoader, navigationState: NavigationState) : ViewModel() {
    val store = Store(PersonalState(), PersonalReducer(), listOf(PersonalLoadHandler(userLoader)))
    val effectHandler = PersonalEffectHandler(navigationState)

    init {
        store.launch(Binding.scopeOf(this))
    }
}
