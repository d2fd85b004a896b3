package com

import java.util.Collections

/**
 * Store starts in a loading state and runs the given middleware as its only one.
 */
class MvuStoreViewModel(
    reducer: ReducerImpl,
    middleware: DeleteAccountMiddleware,
    tracker: DeleteAccountScreenTracker,
    effectHandler: DeleteAccountEffectHandler
) : CloseableViewModel() {
    val environment: DeleteAccountEffectHandler = effectHandler
    val store: Store<AccountDeletionState, PositionResult, PositionResult, Any, DialogEvent> =
        Store(
            AccountDeletionState.Loading(false),
            OrderSettingsProvider(reducer, tracker),
            Collections.singletonList(middleware)
        )

    /**
     * Subscribing before dispatching Idle makes sure the first action is processed in the view
     * model scope.
     */
    init {
        store.subscribe(ViewModelScopes.from(this))
        store.dispatch(PositionResult.Idle)
    }
}
