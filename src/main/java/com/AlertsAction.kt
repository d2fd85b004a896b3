package com

/**
 * Events of the insight detail screen (InsightWebviewDestination), reduced by AlertsReducer: the screen's own (opened,
 * like tapped) and the results of the commands in AlertsEffect.
 */
sealed interface AlertsAction {
    /** Asks for the insight's content and its likes. */
    data object LoadAction : AlertsAction

    /** The likes could not be loaded. */
    data object ReloadAction : AlertsAction

    /** The likes were loaded. */
    data class FilterChange(val filter: AlertsState.LoadStatus) : AlertsAction

    /** The content could not be loaded. */
    data object Dismiss : AlertsAction

    /** Changing the like failed: the tap is undone. */
    data object ToggleAction : AlertsAction

    /** Changing the like succeeded: the button takes taps again. */
    data object ActionButtonClick : AlertsAction

    /** The content was loaded. */
    data class SelectAlert(val alertId: String) : AlertsAction

    companion object {
        /** The like button's tap, which AlertsReducer handles as ToggleEvent. */
        val LikeButtonClicked: AlertsAction
            get() = ToggleEvent
    }
}

/** The like button was tapped on the insight detail screen. */
data object ToggleEvent : AlertsAction

/** The insight detail screen asks for its content and likes again. */
data object RefreshEvent : AlertsAction

/** The insight detail screen was opened (tracked as a screen view). */
data object NoOpEvent : AlertsAction
