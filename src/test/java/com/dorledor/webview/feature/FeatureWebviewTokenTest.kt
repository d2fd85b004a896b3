/*
 * Drives FeatureWebviewViewModel with a fake session store and a fake auth service, whose answers
 * each test sets through the fields below. It also exercises FeatureWebviewClient directly for its
 * link and resource handling. The first two tests wait on uiState's cookies until they become
 * Content or Error, and count restoreSession calls along the way. The last two call the client's
 * override methods with hand-made WebResourceRequest objects. They then check what Robolectric's
 * shadows recorded or what the client returned.
 */
package com.dorledor.webview.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.AccountFilter
import com.AccountStore
import com.AccountsRepository
import com.AlertsRequest
import com.ApiFactory
import com.AppContainer
import com.AppData
import com.UserAgentProvider
import com.AppVersionInfo
import com.AuthInteractor
import com.FakeAuthService
import com.AuthToken
import com.DomainController
import com.FetchResult
import com.FileDownloader
import com.NavigationState
import com.PermissionRequester
import com.TlsConfig
import com.ToastNotifier
import com.UserLoader
import com.WebDownloadListener
import com.awaitUntil
import com.localHosts
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The feature web view's token job (FeatureWebviewViewModel + its events): a stale session token is
 * refreshed before the page gets its parameters (the token, the theme, the user agent); a refused
 * refresh is asked again up to four times, then the screen shows its error panel, and a retry asks
 * once more.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureWebviewTokenTest {
    /**
     * Port 0 picks a free port. Only the cache test registers a context and starts this server.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * updatedAt = 0 is the oldest possible timestamp. The first test expects this token to be
     * refreshed, and its refresh answer replaces it with one stamped with the current time.
     */
    private var token: AuthToken? = AuthToken("stale", accountId = 7, updatedAt = 0)
    /**
     * Counts restoreSession calls over a whole test, including those made after a retry.
     */
    private var refreshCalls = 0
    /**
     * By default a refresh succeeds without changing the token.
     */
    private var refreshAnswer: () -> FetchResult<Unit> = { FetchResult.FetchSuccess(Unit) }

    /**
     * The token field is read on every call, so a refresh answer that assigns token is seen by
     * every later session read.
     */
    private val session = object : AccountStore {
        override fun currentSession() = token
    }

    /**
     * Only restoreSession is overridden. Each call is counted and then returns whatever
     * refreshAnswer currently gives.
     */
    private val auth = object : FakeAuthService() {
        override suspend fun restoreSession(): FetchResult<Unit> {
            refreshCalls++
            return refreshAnswer()
        }
    }

    /**
     * Builds a fresh view model. The tests dispatch nothing before waiting, so the token job
     * starts as the view model is created.
     */
    private fun viewModel(): FeatureWebviewViewModel {
        val context = RuntimeEnvironment.getApplication()
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), Json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, com.AccountsApi::class, com.UserApi2::class, com.DomainApi::class,
                com.PublicApi::class)) { emptyList<TlsConfig>() }
        // The filter accepts every account.
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: com.Account) = true
        }, apiFactory)
        // A fixed user agent. The first test expects its ';' to reach the page as '|', giving
        // "app/1.0|Android 15".
        val userAgent = UserAgentProvider { "app/1.0;Android 15" }
        val appData = AppData(context, AppContainer(accounts), UserLoader(apiFactory, session), DomainController(apiFactory), userAgent)
        // Any request for download permissions throws, since no test here downloads.
        val downloads = WebDownloadListener(ToastNotifier(context), FileDownloader(context, object : PermissionRequester {
            override suspend fun requestPermissions(requestCode: Int, permissions: Array<String>) = error("no download here")
        }))
        return FeatureWebviewViewModel(session, auth, userAgent, NavigationState(), appData, AppVersionInfo(), downloads)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun staleTokenIsRefreshedBeforeThePageGetsItsParameters() {
        // The refresh swaps in a token named "fresh" for account 7, so the page's parameters must
        // carry it instead of "stale".
        refreshAnswer = {
            token = AuthToken("fresh", accountId = 7, updatedAt = System.currentTimeMillis())
            FetchResult.FetchSuccess(Unit)
        }
        val viewModel = viewModel()
        awaitUntil { viewModel.uiState.value.cookies is AlertsRequest.Content }

        // Exactly one refresh: once replaced, the fresh token is not refreshed again.
        assertEquals(1, refreshCalls)
        val params = (viewModel.uiState.value.cookies as AlertsRequest.Content).value
        // The security parameter is URL-safe Base64 of a JSON object. user_id comes from accountId
        // (7 becomes "7") and access_token from the token's value.
        val security = Json.parseToJsonElement(String(Base64.decode(params.getValue("security"), Base64.URL_SAFE))).jsonObject
        assertEquals("7", security.getValue("user_id").jsonPrimitive.content)
        assertEquals("fresh", security.getValue("access_token").jsonPrimitive.content)
        // The theme is light until a dark-mode event arrives.
        assertEquals("light", params["app_theme"])
        assertEquals("app/1.0|Android 15", params["webview_user_agent"])

        // DarkModeSet(true) rebuilds the parameters, so app_theme becomes "dark" without another
        // refresh.
        viewModel.dispatch(FeatureWebviewViewModel.ViewEvent.DarkModeSet(true))
        awaitUntil { (viewModel.uiState.value.cookies as AlertsRequest.Content).value["app_theme"] == "dark" }
        assertEquals("dark", (viewModel.uiState.value.cookies as AlertsRequest.Content).value["app_theme"])
    }

    @Test
    fun refusedRefreshIsAskedFourTimesThenShowsTheErrorAndRetryAsksAgain() {
        // Every refresh attempt fails with an AuthException.
        refreshAnswer = { FetchResult.Failure(AuthInteractor.AuthException()) }
        val viewModel = viewModel()
        awaitUntil { viewModel.uiState.value.cookies is AlertsRequest.Error }
        // Four attempts in total are made before the error panel shows.
        assertEquals(4, refreshCalls)

        // A retry runs the same four-attempt sequence again, taking the count from 4 to 8.
        viewModel.onRetryClick()
        // Waiting on the count first means the Error checked next is the retry's own, not the one
        // already showing before the click.
        awaitUntil { refreshCalls == 8 }
        awaitUntil { viewModel.uiState.value.cookies is AlertsRequest.Error }
        assertTrue(viewModel.uiState.value.cookies is AlertsRequest.Error)
        assertEquals(8, refreshCalls)
    }

    /** A page's intent link starts only a browsable intent with no component or selector, and a non-web fallback isn't loaded. */
    @Test
    fun pageIntentLinkIsLimitedToBrowsableAndItsFallbackToTheWeb() {
        // A real Activity is needed so that its shadow records the activity the client starts.
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = FeatureWebviewClient(context, false, {}, { false }, "example.org", "feature", { _, _ -> }, false)
        val view = WebView(context)
        val link = Uri.parse("intent://open#Intent;scheme=app;component=com.other/.Inner;S.browser_fallback_url=file:///data/x;end")
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The return value is not checked; the outcome is read from the shadows instead.
        client.shouldOverrideUrlLoading(view, request)

        assertNotEquals("file:///data/x", shadowOf(view).lastLoadedUrl)
        // If nothing had been started this would be null, and the next line would fail the test.
        val started = shadowOf(context).nextStartedActivity
        assertNull(started.component)
        assertNull(started.selector)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    /** A resource of the page's host whose download breaks off is not cached: the next request loads it whole. */
    @Test
    fun aBrokenOffDownloadIsNotServedFromTheCache() {
        // 100 bytes of 'a' to 'z' repeating: index 26 is 'a' again, index 99 is 'v'.
        val whole = ByteArray(100) { ('a' + it % 26).code.toByte() }
        var calls = 0
        // The handler announces 100 bytes every time. The first request gets only the first 10, so
        // its body breaks off, while later requests get all 100.
        server.createContext("/app.js") { exchange ->
            exchange.sendResponseHeaders(200, whole.size.toLong())
            // calls++ == 0 holds only on the first request.
            exchange.responseBody.write(if (calls++ == 0) whole.copyOf(10) else whole)
            exchange.responseBody.flush()
            exchange.close()
        }
        server.start()
        val client = FeatureWebviewClient(RuntimeEnvironment.getApplication(), false, {}, { false }, "127.0.0.1", "broken-off", { _, _ -> }, false)
        val resource = Uri.parse("http://127.0.0.1:${server.address.port}/app.js")
        val request = object : WebResourceRequest {
            override fun getUrl() = resource
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The first call reads the broken-off body, and its result is discarded.
        client.shouldInterceptRequest(null, request)

        val response = client.shouldInterceptRequest(null, request)
        // The whole 100 bytes must come back, so the second call was served by the server and not
        // by a cached 10-byte copy.
        assertEquals(whole.toList(), response!!.data.readBytes().toList())
    }
}
