package com

/** The session store: the token of the signed-in session, none while signed out. */
interface AccountStore {
    fun currentSession(): AuthToken?

    /** The signed-in account (its token carries the account id); null while signed out. */
    fun getActiveAccount(): AuthToken? = currentSession()

    /** Makes [token] the current session (the app's session store does; a read-only view refuses). */
    fun save(token: AuthToken): Unit = throw UnsupportedOperationException("read-only session store")

    /** Forgets the session (signed out; the app's session store does, a read-only view refuses). */
    fun clear(): Unit = throw UnsupportedOperationException("read-only session store")

    /**
     * Whether each request refreshes the token first (TokenValidatorInterceptor). The session
     * keeps no such setting, so requests refresh only when the server refuses the token.
     */
    fun isRememberMe(): Boolean = false

    /** Whether a session is there to restore or refresh. */
    fun hasStoredSession(): Boolean = currentSession() != null

    /** The app status check's name of [hasStoredSession]. */
    fun isEnabled(): Boolean = hasStoredSession()

    fun currentToken(): AuthToken? = currentSession()

    fun getCurrent(): AuthToken? = currentSession()

    /** The signed-in session's token (its accountId is the current account), none while signed out. */
    fun currentAccount(): AuthToken? = currentSession()

    /** Whether the session's token was refreshed (stored again over a session) since the app started. */
    val tokenRefreshed: Boolean
        get() = false

    /** The signed-in user's id (AuthToken.updatedAt), 0 without one. */
    fun getUpdatedAt(): Long = currentSession()?.updatedAt ?: 0L
}

/** The signed-in user's id (AccountIds.of), as the deposit-bonus cache keys take it. */
val AccountStore.accountId: Long get() = AccountIds.of(this)

/** The same id under the name BonusInteractor reads it by. */
val AccountStore.updatedAt: Long get() = AccountIds.of(this)

/** The session's token (currentToken()), under the property name the web views read. */
val AccountStore.currentToken: AuthToken? get() = currentToken()

/**
 * When the session's token runs out (ms), 0 without one: the time it was stored plus
 * [TOKEN_LIFETIME_MS]. The app asks for the server's default lifetime (RemoteConfigHeaders), which
 * no answer states: an hour is taken.
 */
val AccountStore.lastSyncTime: Long get() = currentSession()?.let { it.storedAt + TOKEN_LIFETIME_MS } ?: 0L

const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L
