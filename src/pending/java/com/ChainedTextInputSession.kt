/*
 * Runs a text input session block against a wrapping scope. In that scope, startInputMethod goes
 * through a ComposeOwnerRunner, while every other member delegates to the outer session. Each
 * textInputSession call builds its own AtomicReference, shares it with the wrapper and hands the
 * wrapper to the block. The function has the Nothing return type, so it never returns normally.
 */
package com

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import java.util.concurrent.atomic.AtomicReference

internal class ChainedTextInputSession(
    private val sessionBlock: suspend PlatformTextInputSessionScope.() -> Nothing,
    private val interceptor: ComposeOwnerRunner
) {
    suspend fun textInputSession(
        session: PlatformTextInputSessionScope
    ): Nothing {
        // A fresh holder per call keeps the session state that runReplacingSession stores separate
        // between sessions.
        val innerStoredSession = AtomicReference<Any?>(null)
        val innerSession = InterceptedSession(session, innerStoredSession, interceptor)
        sessionBlock.invoke(innerSession)
    }

    // Forwards everything to the outer session, but routes input method requests through the interceptor.
    private class InterceptedSession(
        val session: PlatformTextInputSessionScope,
        private val innerStoredSession: AtomicReference<Any?>,
        val interceptor: ComposeOwnerRunner
    ) : PlatformTextInputSessionScope by session {
        /**
         * The interceptor receives the outer session, not this wrapper, together with the
         * unchanged request.
         */
        override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing =
            innerStoredSession.runReplacingSession(::createSessionState) {
                interceptor.interceptStartInputMethod(request, session)
            }
    }
}
