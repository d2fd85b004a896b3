package com

import io.sentry.SpanStatus
import java.util.concurrent.CopyOnWriteArrayList
import com.AuthService.AuthMethod
import com.SocialCredentials as Params
import com.LocalSettings as SecureStorage
import com.LogoutHandler as SessionNavigator
import com.SessionEvents as Tagged
import com.TokenStore as SessionProvider
import dagger.Lazy as Provider2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json as JsonCodec

class AuthInteractor(
    private val sessionProvider: Provider2<SessionProvider>,
    private val authRepository: Tagged,
    private val navigator: SessionNavigator,
    private val tokenStorage: SentryUserIdTracker,
    private val sessionValidator: AccountStore,
    private val profileProvider: Provider2<TokenFetcher>,
    private val preferences: SecureStorage,
    jsonCodec: JsonCodec,
) : AuthService {

    private val json = JsonCodecs.create(jsonCodec, AuthJsonConfig(0))
    private val logger: TagLogger = Loggers.forTag("AuthInteractor")
    private val listeners = CopyOnWriteArrayList<AuthService.StateListener>()

    private val scope = FileSystem.createDefaultBuffer()
    private var pendingAction: Deferred<FetchResult<Unit>>? = null
    private var fallbackAction: Deferred<FetchResult<Unit>>? = null
    private var activeJob: Job? = null

    private var authenticated = false

    class AuthException : Throwable()

    /**
     * Any failure, including cancellation or a missing Deferred, becomes a Failure result and is
     * never thrown.
     */
    private suspend fun Deferred<FetchResult<Unit>>?.runSafely(): FetchResult<Unit> =
        runCatching { this?.await() }.getOrNull() ?: FetchResult.Failure(Throwable(null as String?))

    private fun launchInScope(dispatcher: CoroutineDispatcher = DefaultDispatchers.io, block: suspend () -> Unit): Job =
        Coroutines.launch(AppScope.instance, null, ScopedLaunchBlock(this, dispatcher, block, null), 3)

    override fun clear() {
        launchInScope {
            // Both keys are removed before the LoggedOut event, so a later restore finds no token
            // to bring back.
            preferences.remove("26e68c52bc554c1da9f04535", false)
            preferences.remove("98da86abb5cd4255", false)
            logger.log(LogoutLogMessage(1))
            sessionProvider.get().dispatch(SessionEvent.LoggedOut)
            // The flag is cleared before the listeners run, so isLoggedIn already reads false
            // inside their callbacks.
            authenticated = false
            tokenStorage.clear()
            listeners.forEach { it.onStateChanged(false) }
        }
    }

    override fun isAvailable(): Boolean? = preferences.readFlag("26e68c52bc554c1da9f04535")

    override fun lock() {
        launchInScope(block = SessionExpiredTask(this, null))
    }

    override suspend fun verifyAuthentication(): Boolean {
        var state = sessionProvider.get().getState()
        if (state is AuthState.Pending) {
            // A pending session has to be restored before it can be checked
            if (restoreSession() !is FetchResult.FetchSuccess) return false
            // The state is read again because restoreSession replaces it; the value read before
            // would still be Pending.
            state = sessionProvider.get().getState()
        }
        // Anything other than Authorized, including a pending state that survived the restore,
        // counts as not authenticated.
        if (state !is AuthState.Authorized) return false
        // Listeners are told before the flag flips, so a listener that calls isLoggedIn here still
        // gets false.
        listeners.forEach { it.onStateChanged(true) }
        authenticated = true
        return true
    }

    override fun isSupported(): Boolean = true

    override suspend fun tryToRestoreToken(): Boolean {
        val transaction = SpanFactory.startTransaction("AuthInteractor", "tryToRestoreToken")

        // A stored token decodes into an AuthToken; a missing one ends the attempt with
        // FAILED_PRECONDITION and false.
        return when (val stored = preferences.read("26e68c52bc554c1da9f04535", "64c7e518ff1e00f98b8f79b0")) {

            is StoredValue -> {
                try {
                    val user = json.decode(AuthToken.serializer(), stored.value)
                    // The token is saved before the Restored event so that anything reacting to
                    // the event can already read it.
                    sessionValidator.save(user)

                    sessionProvider.get().dispatch(SessionEvent.Restored)
                    tokenStorage.setUserId(user.userId)
                    logger.log(RestoreLogMessage(0, user))
                    transaction.finish(SpanStatus.OK)
                    true
                } catch (e: DecodingException) {
                    AppLogger.error("LogoutCheck", e, CorruptTokenLogMessage(0))
                    transaction.finish(SpanStatus.DATA_LOSS)
                    false
                } catch (e: IllegalArgumentException) {
                    AppLogger.error("LogoutCheck", e, InvalidTokenLogMessage(0))
                    transaction.finish(SpanStatus.INVALID_ARGUMENT)
                    false
                }
            }

            is MissingValue -> {
                AppLogger.log(2, "LogoutCheck", null, MissingTokenLogMessage(0))
                transaction.finish(SpanStatus.FAILED_PRECONDITION)
                false
            }
        }
    }

    override suspend fun signOut(): FetchResult<Unit> {
        // With no stored session there is nothing to restore, so this counts as success without a
        // network call.
        if (!sessionValidator.hasStoredSession()) return FetchResult.FetchSuccess(Unit)

        return restoreSession().also { result: FetchResult<Unit> ->
            if (result is FetchResult.Failure && result.cause !is AuthException) {
                lock()
            }
        }
    }

    override fun disconnect() {
        launchInScope(UiDispatcher.main) {
            navigator.openApp()
        }
    }

    override suspend fun verifyCredential(credentials: BasicCredentials?, params: Params?, method: AuthMethod?): FetchResult<Unit> {
        val transaction = SpanFactory.startTransaction("AuthInteractor", "login_${method?.name}")
        val request = LoginRequestBlock(transaction, method, credentials, params, this, null)
        val onStart = LoginStartHandler(0, this)
        val onResult = LoginResultHandler(1, this)
        return CoroutineUtils.runInScope(LoginScopeBlock(this, onStart, onResult, request, null))
    }

    override suspend fun restoreSession(): FetchResult<Unit> {
        val request = RestoreRequestBlock(this, null)
        val onStart = RestoreStartHandler(0, this)
        val onResult = RestoreResultHandler(1, this)
        return CoroutineUtils.runInScope(RestoreScopeBlock(this, onStart, onResult, request, null))
    }

    /**
     * Both must hold: an Authorized state alone is not enough until verifyAuthentication has set
     * the flag.
     */
    override fun isLoggedIn() = sessionProvider.get().getState() is AuthState.Authorized && authenticated

    /**
     * A null pendingAction counts as not pending.
     */
    override fun isLocked() = Jobs.isActive(pendingAction)

    override fun getListeners() = listeners
}
