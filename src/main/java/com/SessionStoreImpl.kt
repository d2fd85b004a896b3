package com

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's session store (one per app), kept in memory; the auth service fills and clears it. */
class SessionStoreImpl : AccountStore {
    private val session = MutableStateFlow<AuthToken?>(null)

    override var tokenRefreshed: Boolean = false
        private set

    override fun save(token: AuthToken) {
        if (session.value != null) tokenRefreshed = true
        session.value = token
    }

    override fun clear() {
        session.value = null
    }

    override fun currentSession(): AuthToken? = session.value
}
