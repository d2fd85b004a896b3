/*
 * Sets up a screen store. Its initial state comes from the action handler and the presenter, and
 * its reducer wraps the repository together with analytics parameters read from the saved
 * arguments.
 */
package com

internal class AnalyticsScreenViewModel(
    savedArguments: SavedArguments,
    repository: ScreenRepository,
    actionHandler: ScreenActionHandler,
    val state: AnalyticsParams,
    val navigator: ScreenNavigator,
    screenPresenter: ScreenPresenter
) : CloseableViewModel() {

    val store: Store<ScreenUiState, ScreenMessage, ScreenMessage, ScreenCommand, ScreenNavigation>

    init {

        val initialState = ScreenUiState(
            actionHandler.presenter.amount,
            screenPresenter.config.value,
            2
        )

        // Both keys are required; a missing one makes requireNotNull throw
        // IllegalArgumentException, and construction fails before the store exists.
        state.analyticsContext = requireNotNull(savedArguments.get<String>("key_analytics_context"))
        state.analyticsScreen = requireNotNull(savedArguments.get<String>("key_analytics_screen"))

        val maintenanceRepository = MaintenanceRepositoryImpl(repository, state)
        val actionMiddleware = listOf(actionHandler)
        store = Store(initialState, maintenanceRepository, actionMiddleware)

        store.launch(Binding.scopeOf(this))
    }

}
