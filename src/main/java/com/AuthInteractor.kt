/*
 * Keeps the signed-in session: token answers from the TokenFetcher calls become a stored token, a
 * saved account and a session event, and clear undoes them. verifyCredential and restoreSession
 * both go through runAction, which writes each issued token to preferences. signIn rebuilds the
 * session from that stored token, while loadAccount and signOut refresh it through restoreSession.
 * The authenticated flag and the listener list are shared state: loadAccount sets the flag and
 * tells listeners true, clear resets it and tells them false, and isLoggedIn needs both the flag
 * and an Authorized state.
 */
package com

import io.sentry.SpanStatus
import java.util.concurrent.CopyOnWriteArrayList
import com.AuthService.AuthMethod
import com.SocialCredentials as Params
import com.LocalSettings as SecureStorage
import com.LogoutHandler as SessionNavigator
import com.TokenStore as SessionProvider
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import com.AuthSessionState as AuthState
import com.SessionChange as SessionEvent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

class AuthInteractor(
    private val sessionProvider: Lazy<SessionProvider>,
    private val authRepository: SessionEvents,
    private val navigator: SessionNavigator,
    private val tokenStorage: SentryUserIdTracker,
    private val sessionValidator: AccountStore,
    private val profileProvider: Lazy<TokenFetcher>,
    private val preferences: SecureStorage,
    jsonCodec: Json,
) : AuthService {

    private val json = jsonCodec
    /**
     * Copy-on-write, so forEach in clear and loadAccount walks a snapshot even if listeners change
     * on another thread meanwhile.
     */
    private val listeners = CopyOnWriteArrayList<AuthService.StateListener>()

    /**
     * SupervisorJob keeps one failed job from cancelling the others; runAction's async runs on
     * Default, while launchInScope picks IO or Main.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var pendingAction: Deferred<FetchResult<Unit>>? = null
    private var fallbackAction: Deferred<FetchResult<Unit>>? = null
    private var activeJob: Job? = null

    /**
     * Set true only by a successful loadAccount and false only by clear.
     */
    private var authenticated = false

    /**
     * Cause for a refused token call or a missing refresh token; signOut does not lock on it.
     */
    class AuthException : Throwable()

    /**
     * A null receiver, a null result or a thrown exception all become a Failure whose Throwable
     * has no message, so callers always get a FetchResult.
     */
    private suspend fun Deferred<FetchResult<Unit>>?.runSafely(): FetchResult<Unit> =
        runCatching { this?.await() }.getOrNull() ?: FetchResult.Failure(Throwable(null as String?))

    private fun launchInScope(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> Unit): Job =
        scope.launch(dispatcher) { block() }

    /**
     * Runs asynchronously: removes both stored entries, including the token runAction writes,
     * publishes LoggedOut, drops the user id and tells each listener false, all after clear has
     * returned.
     */
    override fun clear() {
        launchInScope {
            preferences.remove("2626a7e10dd507c2d8225d17", false)
            preferences.remove("98da86abb5cd4255", false)
            AppLogger.log(tag = "AuthInteractor") { "Logged out" }
            sessionProvider.get().dispatch(SessionEvent.LoggedOut)
            authenticated = false
            tokenStorage.clearUser()
            listeners.forEach { it.onStateChanged(false) }
        }
    }

    override fun isAvailable(): Boolean? = preferences.readFlag("2626a7e10dd507c2d8225d17")

    override fun lock() {
        launchInScope { clear(); navigator.openApp() }
    }

    /**
     * Example: a Pending state triggers restoreSession; only if it succeeds is the state read
     * again, and only an Authorized state then notifies listeners and sets the flag.
     */
    override suspend fun loadAccount(): Boolean {
        var state = sessionProvider.get().getState()
        if (state is AuthState.Pending) {
            // A pending session has to be restored before it can be checked
            if (restoreSession() !is FetchResult.FetchSuccess) return false
            state = sessionProvider.get().getState()
        }
        if (state !is AuthState.Authorized) return false
        listeners.forEach { it.onStateChanged(true) }
        authenticated = true
        return true
    }

    override fun isSupported(): Boolean = true

    /**
     * Rebuilds the session from the stored token without a network call; it neither sets
     * authenticated nor notifies listeners.
     */
    override suspend fun signIn(): Boolean {
        val transaction = SpanFactory.startTransaction("AuthInteractor", "tryToRestoreToken")

        return when (val stored = preferences.read("2626a7e10dd507c2d8225d17", "647ed7c6303f0e665e2f4ed1")) {

            is StoredValue -> {
                try {
                    val user = json.decodeFromString(AuthToken.serializer(), stored.value)
                    sessionValidator.save(user)

                    sessionProvider.get().dispatch(SessionEvent.Restored)
                    tokenStorage.setUserId(user.accountId)
                    AppLogger.log(tag = "AuthInteractor") { "Token restored" }
                    transaction.finish(SpanStatus.OK)
                    true
                } catch (e: SerializationException) {
                    AppLogger.error(Log.ERROR, "LogoutCheck", e) { "Stored token can't be read" }
                    transaction.finish(SpanStatus.DATA_LOSS)
                    false
                } catch (e: IllegalArgumentException) {
                    AppLogger.error(Log.ERROR, "LogoutCheck", e) { "Stored token is invalid" }
                    transaction.finish(SpanStatus.INVALID_ARGUMENT)
                    false
                }
            }

            is MissingValue -> {
                AppLogger.log(2, "LogoutCheck", null) { "No stored token" }
                transaction.finish(SpanStatus.FAILED_PRECONDITION)
                false
            }
        }
    }

    /**
     * With no stored session it reports success. Otherwise it refreshes; a cause other than
     * AuthException, such as an HTTP 500 kept by runAction, calls lock().
     */
    override suspend fun signOut(): FetchResult<Unit> {
        if (!sessionValidator.hasStoredSession()) return FetchResult.FetchSuccess(Unit)

        return restoreSession().also { result: FetchResult<Unit> ->
            if (result is FetchResult.Failure && result.cause !is AuthException) {
                lock()
            }
        }
    }

    /**
     * Only navigates, on the main dispatcher; unlike lock it clears nothing.
     */
    override fun disconnect() {
        launchInScope(Dispatchers.Main) {
            navigator.openApp()
        }
    }

    override suspend fun verifyCredential(credentials: BasicCredentials?, params: Params?, method: AuthMethod?): FetchResult<Unit> {
        // A null method names the span login_null; any failure, refused or not, finishes it as
        // UNAUTHENTICATED.
        val transaction = SpanFactory.startTransaction("AuthInteractor", "login_${method?.name}")
        return runAction { profileProvider.get().syncSession(credentials, params, method) }
            .also { transaction.finish(if (it is FetchResult.FetchSuccess) SpanStatus.OK else SpanStatus.UNAUTHENTICATED) }
    }

    override suspend fun restoreSession(): FetchResult<Unit> {
        // An empty refresh token counts as missing, so it fails with AuthException before any
        // fetcher call.
        val refreshToken = sessionValidator.currentSession()?.refreshToken?.ifEmpty { null }
            ?: return FetchResult.Failure(AuthException())
        return runAction(SessionEvent.Refreshed) { profileProvider.get().resolveAccount(refreshToken) }
    }

    /**
     * One token call at a time: a call while another runs waits for that one's result. A token the
     * server issues is stored on the device (read back by tryToRestoreToken) and becomes the
     * session; a refused call (HTTP 400/401) fails with AuthException.
     */
    private suspend fun runAction(
        change: SessionEvent = SessionEvent.LoggedIn,
        call: suspend () -> Any,
    ): FetchResult<Unit> {
        // The waiting caller's own call lambda and event are ignored.
        pendingAction?.takeIf { it.isActive }?.let { return it.runSafely() }
        val action = scope.async<FetchResult<Unit>> {
            when (val answer = call()) {
                is FetchResult.FetchSuccess<*> -> {
                    // If the success value is not an AuthToken, the cast throws and runSafely
                    // turns it into a message-less Failure.
                    val token = (answer.value as AuthToken).copy(storedAt = System.currentTimeMillis())
                    // Same key that signIn reads and clear removes.
                    preferences.write("2626a7e10dd507c2d8225d17", json.encodeToString(AuthToken.serializer(), token))
                    sessionValidator.save(token)
                    sessionProvider.get().dispatch(change)
                    tokenStorage.setUserId(token.accountId)
                    FetchResult.FetchSuccess(Unit)
                }
                is FetchResult.Failure -> FetchResult.Failure(
                    if ((answer.cause as? retrofit2.HttpException)?.code() in setOf(400, 401)) AuthException() else answer.cause
                )
                else -> FetchResult.Failure(IllegalStateException("Unexpected token answer: $answer"))
            }
        }
        // Recorded so isLocked and later calls see this call while it is active.
        pendingAction = action
        return action.runSafely()
    }

    /**
     * An Authorized session set up by signIn alone does not count until loadAccount sets the flag.
     */
    override fun isLoggedIn() = sessionProvider.get().getState() is AuthState.Authorized && authenticated

    override fun isLocked() = pendingAction?.isActive == true

    /**
     * Returns the live list, so callers register and remove listeners on it directly.
     */
    override fun getListeners() = listeners
}
