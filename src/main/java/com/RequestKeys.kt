package com

/** The keys of the user's requests. */
object RequestKeys {
    /** The signed-in user's id (0 while signed out), as the user API's paths take it. */
    @JvmStatic
    fun of(store: AccountStore): Long = store.currentToken()?.accountId ?: 0L
}
