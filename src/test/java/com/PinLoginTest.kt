/*
 * Drives the PIN login view model with credentials saved under a different PIN, through real
 * stores over SharedPreferences. Each entry of "1234" fails to open them. After each of the first
 * four failures the pad returns to Failure with an empty PIN, ATTEMPTS_KEY grows by one and
 * nothing signs out. The fifth failure moves the state to Finished with logout in progress, calls
 * signOut and clear once each, and passes the session's refresh token to fetchToken. Counters are
 * fields so the anonymous overrides can update them from suspend calls.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PIN login's job: a PIN the stored credentials don't open shakes the pad and counts a try; the
 * fifth failed try signs the user out (the session is cleared and the screen leaves for sign-in).
 */
@RunWith(RobolectricTestRunner::class)
class PinLoginTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var signedOut = 0
    private var cleared = 0

    /**
     * Only clear, isLocked and signOut are overridden, and each call is counted or fixed, so the
     * assertions can tell how often the logout path ran.
     */
    private val auth = object : FakeAuthService() {
        override fun clear() { cleared++ }
        // The service always reports itself locked.
        override fun isLocked() = true
        override suspend fun signOut(): FetchResult<Unit> { signedOut++; return FetchResult.FetchSuccess(Unit) }
    }

    /**
     * Waits until the current state matches done, then reads the state again, so callers assert on
     * the state as it stands after the wait.
     */
    private fun PinLogOutViewModel.awaitState(done: (PinLoginState) -> Boolean): PinLoginState {
        awaitUntil { done(store.state.value) }
        return store.state.value
    }

    @Test
    fun wrongPinsCountAndTheFifthSignsOut() {
        // A preferences file of its own keeps this test's attempt count apart from other stores.
        val preferences = context.getSharedPreferences("pin_login_test", Context.MODE_PRIVATE)
        val keyValueStore = PrefsKeyValueStore(preferences, Json)
        // Credentials stored under some other PIN (entries the entered PIN can't decrypt).
        keyValueStore.setString("EMAIL_KEY", "c3RvcmVk", false)
        keyValueStore.setString("PASSWORD_KEY", "c3RvcmVk", false)
        // The credential store reads the two entries above through PinCipher.instance, so opening
        // them depends on the PIN that is entered.
        val credentials = CredentialStore2(EncryptedStorage(keyValueStore, PinCipher.instance))
        val session = object : AccountStore {
            // "refresh" is the value expected later in loggedOut, which shows the logout took its
            // token from this session.
            override fun currentSession() = AuthToken("access", "refresh")
        }
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        }
        val resources = AndroidResources(context)
        var loggedOut: String? = null
        val tokens = object : TokenFetcher {
            // Records the refresh token it receives and succeeds, so the final assertion can see
            // which token was sent.
            override suspend fun fetchToken(userId: Long, refreshToken: String): Any = FetchResult.FetchSuccess(Unit).also { loggedOut = refreshToken }
            // error() throws IllegalStateException, so an unexpected call to this method or to
            // syncSession fails the test.
            override suspend fun resolveAccount(markup: String?): Any = error("not used")
            override suspend fun syncSession(basicCredentials: BasicCredentials?, socialCredentials: SocialCredentials?, authMethod: AuthService.AuthMethod?): Any = error("not used")
        }
        val viewModel = PinLogOutViewModel(
            SavedStateHandle(mapOf("key_pin_log_out_flow" to false)),
            PinInputHandler(auth, credentials, session), PinRepository(), PinAttemptHandler(resources, auth),
            AttemptStateMapper(credentials),
            PinLoginInteractor(auth, tokens, session, resources, ScreenTracer()),
            PinBiometricCommandHandler(credentials, resources), PinAccessProvider(analytics),
            PinLogOutConfig(NavigationState(), auth, ToastNotifier(context)),
        )

        // Each round enters the four digits one at a time, as the pad does.
        repeat(4) { attempt ->
            "1234".forEach { viewModel.store.dispatch(PinLogOutAction.DigitEntered(it)) }
            val failed = viewModel.awaitState { it.pinState == PinState.Failure }
            assertEquals(PinState.Failure, failed.pinState)
            assertEquals("", failed.pin)
            assertFalse(failed.isLogoutInProgress)
            // attempt runs from 0 to 3, so the stored count must read 1, 2, 3 and 4 in turn; 0 is
            // the default passed to getInt.
            assertEquals(attempt + 1, keyValueStore.getInt(0, "ATTEMPTS_KEY"))
        }
        // Four failures alone do not sign the user out.
        assertEquals(0, signedOut)

        "1234".forEach { viewModel.store.dispatch(PinLogOutAction.DigitEntered(it)) }
        val finished = viewModel.awaitState { it.pinState == PinState.Finished }
        assertEquals(PinState.Finished, finished.pinState)
        // Finished comes with logout in progress, unlike the four Failure states before it.
        assertTrue(finished.isLogoutInProgress)
        assertEquals(1, signedOut)
        assertEquals(1, cleared)
        assertEquals("refresh", loggedOut)
    }
}
