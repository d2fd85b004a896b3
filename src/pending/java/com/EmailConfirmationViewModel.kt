package com

import com.pellaza.core.navigation2.BaseDestination

class EmailConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    t: FormStateReducer,
    k: ConfirmEmailCommandHandler,
    analytics: VerifyEmailTracker,
    q: ConfirmEmailEffectHandler,
    j: ProfileStateHolder
) : CloseableViewModel() {

    override val dispatcher = j

    override val store = StateStore(
        initialState = EmailLinkState.LoadingState,
        reducer = TrackingReducer(t, analytics),
        actions = listOf(
            k,
        )
    )

    init {
        // The store is attached before the first dispatch, so the destination event below runs
        // within the view model's scope.
        store.attach(viewModelScope())

        // Throws if the destination argument is absent, so this screen cannot open without it.
        val hash = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION")).let {
            ConfirmEmailHashProperty.hashProperty.get(it)
        }
        // Hash and email come from the same destination argument.
        val email = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
            .let { DestinationNameProperty.emailProperty.get(it) }

        store.dispatch(ConfirmEmailEvent.Destination(hash, email))
    }

    val actions = q
}
