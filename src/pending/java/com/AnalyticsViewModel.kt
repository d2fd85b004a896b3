/*
 * Holds the screen's collaborators and reads the required analyticsContext string from saved
 * arguments, throwing IllegalArgumentException when it is absent.
 */
package com

class AnalyticsViewModel(
    val analytics: ScreenPresenter,
    val router : NavigationRouter,
    val navigator: AnalyticsTracker,
    state: SavedArguments
) : CloseableViewModel() {

    var analyticsContext: String = state.get<String>(
        "analyticsContextKey"
    ) ?: throw IllegalArgumentException("Required value was null.")

    val settings = analytics.settings

}
