/*
 * Drives a web view screen. It builds the parameter map handed to the page, including a Base64
 * JSON block with the current access token, turns deeplink URLs into events, and keeps screen
 * state in a StateFlow. Every event goes through dispatch, which runs onEvent in a new IO
 * coroutine, and construction already dispatches Init. Token refresh is timed from
 * session.lastSyncTime, retried on auth failures and reported back as events. reloadIfNeeded
 * re-navigates when the web view destination is on top of the back stack.
 */
package com.dorledor.webview.feature

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.AccountStore
import com.AppData
import com.AppLogger
import com.AppVersionProvider
import com.AuthInteractor
import com.AuthService
import androidx.lifecycle.ViewModel
import com.UserAgentProvider
import com.EventListFactory
import com.FetchResult
import kotlinx.collections.immutable.ImmutableMap
import com.LoggerFactory
import com.NavigationState
import com.ServerClock
import com.TokenExpiry
import com.AlertsRequest
import com.currentToken
import com.lastSyncTime
import com.userId
import dev.olshevski.navigation.reimagined.pop
import com.WebDownloadListener
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Locale
import kotlin.text.Charsets

class FeatureWebviewViewModel(
    private val session: AccountStore,
    internal val tokenRepository: AuthService,
    private val userAgentProvider: UserAgentProvider,
    internal val navigationState: NavigationState,
    private val appData: AppData,
    appVersionProvider: AppVersionProvider,
    private val bridge: WebDownloadListener
) : ViewModel(), FeatureWebviewDestinationHost {
    internal val logger = LoggerFactory.createNamedTag("FeatureWebview")

    /**
     * Serialized to JSON with the snake_case names below and carried Base64-encoded in the
     * security parameter; callers never pass role, so it takes its default.
     */
    @Serializable
    data class PaymentWebViewToken(
        @SerialName("user_id")
        val userId: Long,
        @SerialName("token_type")
        val tokenType: String,
        @SerialName("access_token")
        val accessToken: String,
        @Required
        val role: String = "trader"
    )

    override val callbacks: WebDownloadListener get() = bridge
    override val config: AppData
        get() = appData

    override fun shouldOverrideUrl(uri: Uri?): Boolean {
        logger.log { "Override url loading: $uri" }
        if (uri?.scheme == DEEPLINK_SCHEME) {
            when (uri.host) {
                DEEPLINK_HOST_AUTHORIZE -> {
                    dispatch(ViewEvent.AuthorizeDeeplink)
                    return true
                }

                DEEPLINK_HOST_CLOSE -> {
                    dispatch(ViewEvent.CloseDeeplink)
                    return true
                }
            }
        }
        return false
    }

    @Suppress("LongMethod")
    fun buildParams(isDarkMode: Boolean): AlertsRequest.Content<ImmutableMap<String, String>> {
        val token = session.currentToken
        val themeLiteral = if (isDarkMode) "dark" else "light"
        val lang = Locale.getDefault().language

        val params = mutableMapOf(
            "webview_platform" to "android",
            "account_id" to appData.instrumentHolder.accounts.provider().accountId.toString(),
            "app_lang" to lang,
            "webview_firebase_app_instance_id" to appData.firebase.instanceId,
            "webview_application_id" to appData.context.packageName,
            "webview_user_agent" to userAgentProvider.name.replace(';', '|'),
        )

        appData.profile.state.value.country.takeIf { it.isNotEmpty() }?.let { country ->
            params["webview_user_country"] = country
        }
        appData.appsFlyer.appsFlyerId?.let { id ->
            params["webview_appsflyer_id"] = id
        }
        params["app_theme"] = themeLiteral
        // With no token the block is still encoded, with user id 0 and an empty type and access
        // token. URL_SAFE with NO_WRAP gives a single line that uses - and _ in place of + and /.
        params["security"] = Base64.encodeToString(
            Json.encodeToString(
                PaymentWebViewToken.serializer(),
                PaymentWebViewToken(
                    userId = token?.userId ?: 0L,
                    tokenType = token?.tokenType ?: "",
                    accessToken = token?.accessToken ?: ""
                )
            ).toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        return AlertsRequest.Content(EventListFactory.toFolderMap(params))
    }

    data class State(
        val cookies: AlertsRequest<ImmutableMap<String, String>>,
        val isDarkMode: Boolean,
        val recreateNeeded: Boolean,
        val recreateIsCrash: Boolean,
        val unloadedInForeground: Boolean
    )

    internal val state = MutableStateFlow(
        State(
            if (session.lastSyncTime < ServerClock.now() + TOKEN_REFRESH_INTERVAL) {
                AlertsRequest.AllRequest
            } else {
                buildParams(false)
            },
            false,
            false,
            false,
            false
        )
    )

    val uiState = state.asStateFlow()

    /**
     * Returns at once. Each event gets its own IO coroutine, so events sent back to back may be
     * handled concurrently.
     */
    fun dispatch(event: ViewEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            onEvent(event)
        }
    }

    override val isDebug = appVersionProvider.isDebug()

    var onRecreate: () -> Unit = {}

    init {
        // Set before Init is dispatched, so the bridge already holds viewModelScope when the first
        // event runs.
        callbacks.downloadScope = viewModelScope
        dispatch(ViewEvent.Init)
    }

    /**
     * Success gives TokenRefreshSuccess, an AuthException that outlasts the retries gives
     * TokenRefreshFail, and any other failure gives TokenRefreshError.
     */
    suspend fun handleTokenRefresh(shouldReopenScreen: Boolean = false) = dispatch(
        when (val result = fetchTokenWithRetry(0)) {
            is FetchResult.FetchSuccess -> ViewEvent.TokenRefreshSuccess(shouldReopenScreen)
            else -> if ((result as FetchResult.Failure).cause !is AuthInteractor.AuthException) {
                ViewEvent.TokenRefreshError
            } else {
                ViewEvent.TokenRefreshFail(shouldReopenScreen)
            }
        }
    )

    /**
     * Recurses with no pause, and only on AuthException failures while attemptIndex is below 3.
     * Starting from 0, that makes at most four fetches, while any other result returns straight
     * away.
     */
    suspend fun fetchTokenWithRetry(attemptIndex: Int): FetchResult<*> {
        val result = tokenRepository.fetchToken()
        if (result is FetchResult.Failure &&
            result.cause is AuthInteractor.AuthException &&
            attemptIndex < 3
        ) {
            return fetchTokenWithRetry(attemptIndex + 1)
        }
        return result
    }

    interface ViewEvent {
        data class RecreateRequired(val isCrash: Boolean, val isResumed: Boolean) : ViewEvent
        data object TokenRefreshNeeded : ViewEvent
        data class TokenRefreshSuccess(val shouldReopenScreen: Boolean) : ViewEvent
        data object TokenRefreshError : ViewEvent
        data class TokenRefreshFail(val shouldReopenScreen: Boolean) : ViewEvent
        data object RetryClicked : ViewEvent
        data object AuthorizeDeeplink : ViewEvent
        data object CloseDeeplink : ViewEvent
        data class DarkModeSet(val isDarkMode: Boolean) : ViewEvent
        data object Init : ViewEvent
    }

    /**
     * An empty back stack gives null and skips everything. ReloadScreenBlock runs on Main before
     * the navigation, and an IllegalStateException from either step is logged as a warning rather
     * than thrown.
     */
    internal suspend fun reloadIfNeeded() {
        try {
            val lastDestination =
                navigationState.navController.backstack.entries.lastOrNull()?.destination

            if (lastDestination is FeatureWebviewDestination) {
                withContext(Dispatchers.Main) {
                    ReloadScreenBlock(this@FeatureWebviewViewModel).invoke(this)
                }

                navigationState.navController.navigate(lastDestination.getPaymentWebviewDestination())
            }
        } catch (it: IllegalStateException) {
            AppLogger.w(it)
        }
    }

    companion object {
        /**
         * Milliseconds of lead time. Refresh is scheduled this long before lastSyncTime, and the
         * initial state skips params inside this window.
         */
        const val TOKEN_REFRESH_INTERVAL = 60_000L
        const val DEEPLINK_SCHEME = "navigate"
        const val DEEPLINK_HOST_AUTHORIZE = "authorize"
        const val DEEPLINK_HOST_CLOSE = "close"
    }

    /**
     * For example, a lastSyncTime 300,000 ms ahead of now gives a 240,000 ms delay. A zero or
     * negative delay returns at once, so the event is dispatched immediately.
     */
    internal suspend fun scheduleTokenRefresh() {
        val refreshDelay = session.lastSyncTime - ServerClock.now() - TOKEN_REFRESH_INTERVAL
        logger.log(TokenExpiry(refreshDelay))
        delay(refreshDelay)
        dispatch(ViewEvent.TokenRefreshNeeded)
    }

    /** The billing page's settings (its domain, preloading): the app's web view settings. */
    val billingConfig: AppData get() = appData

    /** Releases the web view of the screen's current holder (set by the screen). */
    var onReleaseWebView: () -> Unit = {}

    /**
     * Goes through the same event path as every other event.
     */
    fun onRetryClick() = dispatch(ViewEvent.RetryClicked)

    /** What the view model logs after each handled event. */
    sealed interface UiEffect {
        data class OnViewEvent(val event: ViewEvent, val viewModel: FeatureWebviewViewModel) : UiEffect
    }
}
