package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

sealed interface MainActivityEvent {
    /** The activity's content is shown: the saved session is restored first. */
    data object Init : MainActivityEvent

    data class SessionRestored(val isAuthorized: Boolean) : MainActivityEvent
}

sealed interface MainActivityCommand {
    data object RestoreSession : MainActivityCommand
}

/** The main activity sends no effects of its own; its screens navigate themselves. */
sealed interface MainActivityEffect

class MainActivityReducer : Reducer<MainActivityState, MainActivityEvent, MainActivityCommand, MainActivityEffect> {
    override fun reduce(
        state: MainActivityState,
        event: MainActivityEvent,
    ): ReducerResult<MainActivityState, MainActivityCommand, MainActivityEffect> = when (event) {
        MainActivityEvent.Init -> ReducerResult(state, command = MainActivityCommand.RestoreSession)
        is MainActivityEvent.SessionRestored -> ReducerResult(MainActivityState(event.isAuthorized))
    }
}

/**
 * Restores the saved session; the user counts as signed in only when that leaves them logged in (a
 * failed restore leaves them signed out). The activity stops loading once this is known.
 */
class RestoreSessionCommandHandler(
    private val authService: AuthService,
    private val loading: MutableStateFlow<Boolean>,
) : CommandHandler<MainActivityCommand.RestoreSession, MainActivityCommand, MainActivityEvent>(
    MainActivityCommand.RestoreSession::class,
) {
    override suspend fun handleCommand(command: MainActivityCommand.RestoreSession): MainActivityEvent {
        try {
            authService.restoreSession()
            return MainActivityEvent.SessionRestored(authService.isLoggedIn())
        } finally {
            loading.value = false
        }
    }
}

class MainActivityEffectHandler {
    suspend fun handleEffect(effect: MainActivityEffect) {
    }
}

/**
 * The main activity's view model: whether the user is signed in, and whether that is still loading; while the app
 * runs, the trades stream's results ([streamEvents]: a close-all's, a position's) show as toasts.
 */
class MainActivityViewModel(authService: AuthService, streamEvents: EventsHandler, notifier: Notifier) : ViewModel() {
    private val loading = MutableStateFlow(true)

    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    val store: Store<MainActivityState, MainActivityEvent, MainActivityEvent, MainActivityCommand, MainActivityEffect> =
        Store(MainActivityState(), MainActivityReducer(), listOf(RestoreSessionCommandHandler(authService, loading)))

    val effectHandler = MainActivityEffectHandler()

    init {
        store.launch(viewModelScope)
        store.dispatch(MainActivityEvent.Init)
        // An empty text (a close-all still waiting for its other results) shows nothing.
        viewModelScope.launch { streamEvents.handleEvents().collect { if (it.isNotEmpty()) notifier.notify(it) } }
    }
}
