/*
 * Runs AuthInteractor against an in-memory auth server and a SharedPreferences-backed store. Each
 * AppStart builds fresh session and token stores but reuses that same store, so only what the
 * interactor writes there carries into the next AppStart. The fake server records every refresh
 * request's argument in refreshedWith, which the tests read to tell whether a refresh was
 * attempted.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter

/** Signing in keeps the issued session on the device; the next start restores it and has the server refresh it. */
@RunWith(RobolectricTestRunner::class)
class AuthInteractorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every AppStart in a test shares this store, so it is what carries a session from one start
     * to the next.
     */
    private val store = PrefsKeyValueStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE), Json)
    /**
     * Gets one entry per resolveAccount call, holding the markup it got. An empty list means no
     * refresh reached the server.
     */
    private val refreshedWith = mutableListOf<String?>()

    /** The auth server: a sign-in issues token "a" (refresh "r1"), a refresh issues token "b". */
    private val server = object : TokenFetcher {
        override suspend fun fetchToken(expirationIn: Long, formFactor: String): Any = error("not used")

        override suspend fun resolveAccount(markup: String?): Any {
            // Recorded before answering, so every call counts, whatever becomes of its answer.
            refreshedWith += markup
            return FetchResult.FetchSuccess(AuthToken("b", "r2", accountId = 7))
        }

        override suspend fun syncSession(
            basicCredentials: BasicCredentials?,
            socialCredentials: SocialCredentials?,
            authMethod: AuthService.AuthMethod?,
        ): Any = FetchResult.FetchSuccess(AuthToken("a", "r1", accountId = 7))
    }

    /** One app start: its own session store and token store over the device's settings. */
    private inner class AppStart {
        val sessionStore = SessionStoreImpl()
        /**
         * Built on this start's own sessionStore and the shared fake server.
         */
        val tokenStore = TokenStoreImpl(sessionStore, server)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), object : Converter.Factory() {},
            HostRegistryImpl(HostSourceImpl(store, ConfigHostOverrides(HostRules.provide(ConfigModule()))))) { emptyList<TlsConfig>() }
        /**
         * Token store and server come through lambdas that return this AppStart's instances.
         * Logout, tracking and settings get real classes over empty lists and the shared store.
         */
        val auth = AuthInteractor(
            { tokenStore },
            SessionEventsImpl(),
            LogoutHandlerImpl(NavigationState()) { SessionCleanerImpl(AppLifecycle(NavigationState()), LinkOpener(LinkRouter(AnalyticsTrackerComposite(emptyList()), LinkPreferences(store)), context)) },
            SentryUserIdTracker(
                object : FeatureConfig {},
                AnalyticsTrackerComposite(emptyList()),
                AppMetadata(context, Flavors.CURRENT, store, NetworkMonitor(context), emptyList(), NavigationState()),
            ) { UserLoader(apiFactory, sessionStore) },
            sessionStore,
            { server },
            LocalSettingsImpl(store, SettingsDefaults.INSTANCE),
            Json,
        )
    }

    @Test
    fun signInIsKeptAndRestoredAtTheNextStart() = runBlocking {
        val first = AppStart()
        assertTrue(first.auth.verifyCredential(BasicCredentials("a@b.c", "pw"), null, AuthService.AuthMethod.CLASSIC) is FetchResult.FetchSuccess)
        assertEquals("a", first.sessionStore.currentSession()?.accessToken)
        assertEquals(AuthSessionState.Authorized, first.tokenStore.getState())

        val next = AppStart()
        // A new start's in-memory session is empty until signIn reads the stored one, so
        // isLoggedIn is false here.
        assertFalse(next.auth.isLoggedIn())
        assertTrue(next.auth.signIn())
        // Restoring leaves the token store Pending, not Authorized. The call to the server only
        // comes with loadAccount below.
        assertEquals(AuthSessionState.Pending, next.tokenStore.getState())
        assertTrue(next.auth.loadAccount())

        // The refresh got "r1", the refresh token issued at the first start's sign-in, and its new
        // token "b" replaced "a".
        assertEquals(listOf<String?>("r1"), refreshedWith)
        assertEquals("b", next.sessionStore.currentSession()?.accessToken)
        assertTrue(next.auth.isLoggedIn())
    }

    @Test
    fun withoutAStoredSessionNothingIsRestored() = runBlocking {
        val start = AppStart()
        // With nothing stored, signIn and loadAccount both return false and no refresh request is
        // made.
        assertFalse(start.auth.signIn())
        assertFalse(start.auth.loadAccount())
        assertTrue(refreshedWith.isEmpty())
    }

    /** Signing out (clear) forgets the session: none is left to refresh. */
    @Test
    fun clearForgetsTheSession() = runBlocking {
        val start = AppStart()
        start.auth.verifyCredential(BasicCredentials("a@b.c", "pw"), null, AuthService.AuthMethod.CLASSIC)
        start.auth.clear()
        // Awaited rather than read at once, so the test does not depend on clear switching the
        // state synchronously.
        awaitUntil { start.tokenStore.getState() == AuthSessionState.Unauthorized }
        assertNull(start.sessionStore.currentSession())
        // With no session left, signOut still returns FetchSuccess and makes no refresh call.
        assertTrue(start.auth.signOut() is FetchResult.FetchSuccess)
        assertTrue(refreshedWith.isEmpty())
    }
}
