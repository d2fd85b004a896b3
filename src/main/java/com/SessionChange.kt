package com

/** What happened to the session (TokenStore.dispatch). */
enum class SessionChange {
    /** A sign-in issued a new session. */
    LoggedIn,

    /** The stored session was read back from the device. */
    Restored,

    /** The server refreshed the session's token. */
    Refreshed,

    /** The session was cleared. */
    LoggedOut,
}
