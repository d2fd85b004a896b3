package com

/** What happens in the delete-account sheet: the store's events. */
sealed interface PositionResult {
    /** The sheet was opened. */
    data object Opened : PositionResult

    /** The deletion request failed. */
    data object DeletionFailed : PositionResult

    /** The server took the request; [title] and [description] tell the user what comes next. */
    data class ResultReceived(val title: String, val description: String) : PositionResult
}

/** The sheet's close button. */
data object CloseClicked : PositionResult

/** The sheet's delete button. */
data object DeleteClicked : PositionResult

/** The command that sends the account deletion request. */
data object PositionRequest
