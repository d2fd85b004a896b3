/*
 * Turns auth status callbacks into a channel of StatusChanged events. handleCommand marks the
 * handler as observing, registers a listener with the auth service and removes it only when the
 * producer closes. Every callback is reported to the handler with a flag that says whether the
 * status changed, and only changes are sent.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AuthStatusHandleCommand(private val handler: AuthStatusCommandHandler) {

    suspend fun ProducerScope<AuthStatusEvent>.handleCommand() {
        val lastStatus = ErrorHolder<Boolean>()
        // Seeding with false means an initial unauthorized callback counts as unchanged and sends
        // nothing.
        lastStatus.value = false
        val listener = AuthStatusListener(lastStatus, handler, this)
        handler.setObserving(true)

        handler.authService.listeners().add(listener)

        awaitClose {
            handler.authService.listeners().remove(listener)
        }
    }

    class AuthStatusListener(
        private val lastStatus: ErrorHolder<Boolean>,
        private val handler: AuthStatusCommandHandler,
        private val scope: ProducerScope<AuthStatusEvent.StatusChanged>
    ) : AuthService.Listener {
        override suspend fun onAuthStatusChanged(isAuthorized: Boolean) {
            // Only a status that differs from the last sent one is passed on
            if (isAuthorized == lastStatus.value) {
                handler.handleAuthStatus(false, isAuthorized)
                return
            }
            handler.handleAuthStatus(true, isAuthorized)
            scope.send(AuthStatusEvent.StatusChanged(isAuthorized))
            // The value is updated only after send returns, so a suspended send leaves the old
            // status in place.
            lastStatus.value = isAuthorized
        }
    }
}
