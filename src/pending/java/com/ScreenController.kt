/*
 * View model that builds a Store from an initial ScreenState4, the reducer wrapped with the
 * tracker, and four command handlers. On creation it binds the store to itself, then sends
 * Cancelled as the first action.
 */
package com

class ScreenController(
    handler: DataCommandHandler,
    handler2: NavigationCommandHandler,
    handler3: ChangeConfirmationMethodCommandHandler,
    handler4: SettingsCommandHandler,
    reducer: ActionReducer2,
    tracker: ProfileScreenTracker,
    dependencies: ScreenDependencies,
) : CloseableViewModel() {
    val config: ScreenDependencies = dependencies
    val store = Store(
        initialState = ScreenState4(),
        reducer = TrackingReducer(reducer, tracker),
        handlers = listOf(handler, handler2, handler3, handler4)
    )

    init {
        store.launch(Binding.bind(this))
        store.send(ResultState2.Cancelled)
    }
}
