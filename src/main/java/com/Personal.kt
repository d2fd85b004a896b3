package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.dorledor.forgotPassword.main.ForgotPasswordDestination
import com.dorledor.more.ui.exit.ExitDestination
import com.dorledor.more.ui.phone.changePhoneNumber.ChangePhoneNumberDestination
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
    object PhoneClick : PersonalEvent
    object PasswordClick : PersonalEvent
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
    object OpenPhone : PersonalScreenEffect
    class OpenPassword(@JvmField val email: String) : PersonalScreenEffect
    object OpenLogOut : PersonalScreenEffect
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
        }
}

/** Loads the signed-in user for the screen. */
class PersonalLoadHandler(private val userLoader: UserLoader) :
    CommandHandler<PersonalLoad, PersonalLoad, PersonalEvent>(PersonalLoad::class, true) {
    override suspend fun handleCommand(command: PersonalLoad): PersonalEvent =
        when (val result = userLoader.loadUser(false, command.force)) {
            is Result3.Success -> PersonalEvent.UserLoaded(result.value)
            is Result3.Failure -> PersonalEvent.UserFailed
        }
}

/** Opens the screens of the rows: address, phone number, password (reset by email), log out. */
class PersonalEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: PersonalScreenEffect) {
        when (effect) {
            PersonalScreenEffect.OpenAddress -> navigationState.navController.navigate(AddressDestination)
            PersonalScreenEffect.OpenPhone -> navigationState.navController.navigate(ChangePhoneNumberDestination())
            is PersonalScreenEffect.OpenPassword -> navigationState.navController.navigate(ForgotPasswordDestination(effect.email))
            PersonalScreenEffect.OpenLogOut -> navigationState.bottomSheet.navigate(ExitDestination())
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
