package com

/** What the sign-in options screen sends its store. */
sealed interface Auth2Message : CommandResult {
    /** The screen is closed without a choice. */
    data object Dismiss : Auth2Message

    data object GoogleClickResult : Auth2Message

    data object FacebookClickResult : Auth2Message

    /** The shown message is consumed. */
    data object ClearMessages : Auth2Message

    data object Reset : Auth2Message
}
