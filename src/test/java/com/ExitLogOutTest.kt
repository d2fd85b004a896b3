/*
 * Runs the log-out coroutine against fakes: the sign-out call succeeds, but the token fetch fails
 * with "Session not found". The notifier records status messages, and the fake auth service
 * records whether it was cleared. The test checks that the message is shown once, nothing is
 * cleared and the loading flag ends false.
 */
package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The log-out's error path: a log-out call the server refuses leaves the user signed in, on the sheet, with its message. */
class ExitLogOutTest {
    @Test
    fun aRefusedLogOutCallKeepsTheSessionAndShowsTheMessage() {
        // Set only if the coroutine calls clear(), which would end the session.
        var cleared = false
        val auth = object : FakeAuthService() {
            override suspend fun signOut(): FetchResult<Unit> = FetchResult.FetchSuccess(Unit)
            override fun clear() {
                cleared = true
            }
        }
        val tokens = object : TokenFetcher {
            // The failure's message is the text expected on the notifier.
            override suspend fun fetchToken(userId: Long, refreshToken: String): Any = FetchResult.Failure(IllegalStateException("Session not found"))
            override suspend fun resolveAccount(markup: String?): Any = error("not used")
            override suspend fun syncSession(basicCredentials: BasicCredentials?, socialCredentials: SocialCredentials?, authMethod: AuthService.AuthMethod?): Any = error("not used")
        }
        val shown = mutableListOf<String>()
        val notifier = object : Notifier {
            override fun onStatus(message: String) {
                shown += message
            }
            // Throws, so any progress message given as a resource id fails the test.
            override fun onProgress(message: Int) = error("no message resource expected")
            override fun onCount(message: Int) = Unit
            override fun onError(message: String) = Unit
        }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("access", "refresh", accountId = 7)
        }
        val loading = MutableStateFlow(false)

        // runBlocking waits until the coroutine, invoked with this scope, has finished, so the
        // assertions see its final state.
        runBlocking { ExitLogOutCoroutine(notifier, tokens, auth, session, NavigationState(), ScreenTracer(), loading)(this) }

        assertEquals(listOf("Session not found"), shown)
        assertFalse(cleared)
        // The loading flag must be false again after the failure.
        assertFalse(loading.value)
    }
}
