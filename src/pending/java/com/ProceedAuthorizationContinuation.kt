/*
 * Resets two preference flags, refreshes the session, clears tokens, reports the session as
 * inactive to listeners and marks the interactor unauthenticated.
 */
package com

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resets stored flags and session state, notifies listeners, then navigates on the main dispatcher. */
internal class ProceedAuthorizationContinuation(
    private val interactor: AuthInteractor,
) {
    suspend operator fun invoke() {
        interactor.apply {
            preferences.setBoolean("26e68c52bc554c1da9f04535", false)
            preferences.setBoolean("98da86abb5cd4255", false)
            sessionProvider.get().refresh(SessionRequest.Refresh)
            tokenStorage.clear()
            listeners.forEach { listener -> listener.onSessionChanged(false) }
            authenticated = false
            // Navigation runs last on the main dispatcher, after all state is reset, and the
            // caller resumes only once it returns.
            withContext(Dispatchers.Main) { navigator.navigate() }
        }
    }
}
