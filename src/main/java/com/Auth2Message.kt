package com

/** What the sign-in options screen sends its store. */
sealed interface Auth2Message : CommandResult {
    /** The screen is closed without a choice. */
    data object Dismiss : Auth2Message

    /** Google's sign-in is asked for: its popup shows. */
    data object GoogleClickResult : Auth2Message, GooglePopupShown

    /** Facebook's sign-in is asked for: its popup shows. */
    data object FacebookClickResult : Auth2Message, FacebookPopupShown

    /** The shown message is consumed. */
    data object ClearMessages : Auth2Message

    /** The screen is shown (again): its state stays as it is. The reducer calls it Reset. */
    data object Initial : Auth2Message, SignupScreenShown
}

/** The events that mean Facebook's sign-in popup is shown (SignupViewTracker reports them). */
interface FacebookPopupShown

/** The events that mean Google's sign-in popup is shown. */
interface GooglePopupShown

/** The events that mean the sign-up (sign-in options) screen is shown. */
interface SignupScreenShown
