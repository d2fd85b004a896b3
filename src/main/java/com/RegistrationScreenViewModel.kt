/*
 * Builds the registration screen's Store from its reducer, mapper and handlers, seeding it with an
 * email read from the navigation destination. The store is attached to viewModelScope and sent
 * Init, and a trace span is started for the screen.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.auth.registration.RegistrationDestination
import com.PendingCredentials as ResourceProvider
import com.RegistrationCommandHandler as RegistrationExpireDialogCommandHandler

internal class RegistrationScreenViewModel constructor(
    savedStateHandle: SavedStateHandle,
    val navigator: NavigatorEffectSource,
    reducer: RegistrationReducer,
    commandHandler: RegistrationExpireDialogCommandHandler,
    eventHandler: RegistrationEventHandler,
    mapper: RegistrationMapper,
    effectHandler: RegistrationExpireDialogEffectHandler,
    navigationHandler: RegistrationNavigationHandler,
    val tracker: RegistrationDialogDismissTracker,
    val resourceProvider: ResourceProvider,
    private val router: ScreenTracer
) : ViewModel() {

    val store: Store<RegistrationState, RegistrationAction, RegistrationAction, Any, RegistrationEffect>

    init {
        // A missing "KEY_DESTINATION" entry makes requireNotNull throw, so the screen cannot start
        // without a destination.
        val destination =
            requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
        // If the email property is null, the state starts with an empty string instead.
        val emailValue = EmailPropertyReference.INSTANCE.get(destination) as String? ?: ""

        // The handlers are passed in this list order, after the reducer and mapper have been
        // combined into one ReducerWithMapper.
        store = Store(
            RegistrationState(emailValue),
            ReducerWithMapper(reducer, mapper),
            listOf(
                commandHandler,
                eventHandler,
                effectHandler,
                navigationHandler,
            )
        )
        store.attach(viewModelScope)

        // Init is dispatched only after attach, once the store has been given viewModelScope.
        store.dispatch(RegistrationAction.Init)

        router.startSpan(RegistrationDestination::class)
    }
}
