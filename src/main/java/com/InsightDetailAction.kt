package com

/**
 * Events of the insight detail screen (InsightWebviewDestination), reduced by InsightDetailReducer: the screen's own (opened,
 * like tapped) and the results of the commands in InsightDetailEffect.
 */
sealed interface InsightDetailAction {
    /** Asks for the insight's content and its likes. */
    data object LoadAction : InsightDetailAction

    /** The likes could not be loaded. */
    data object ReloadAction : InsightDetailAction

    /** The likes were loaded. */
    data class FilterChange(val filter: InsightDetailState.LoadStatus) : InsightDetailAction

    /** The content could not be loaded. */
    data object Dismiss : InsightDetailAction

    /** Changing the like failed: the tap is undone. */
    data object ToggleAction : InsightDetailAction

    /** Changing the like succeeded: the button takes taps again. */
    data object ActionButtonClick : InsightDetailAction

    /** The content was loaded. */
    data class SelectAlert(val alertId: String) : InsightDetailAction

    companion object {
        /** The like button's tap, which InsightDetailReducer handles as ToggleEvent. */
        val LikeButtonClicked: InsightDetailAction
            get() = ToggleEvent
    }
}

/** The like button was tapped on the insight detail screen. */
data object ToggleEvent : InsightDetailAction

/** The insight detail screen asks for its content and likes again. */
data object RefreshEvent : InsightDetailAction

/** The insight detail screen was opened (tracked as a screen view). */
data object NoOpEvent : InsightDetailAction
