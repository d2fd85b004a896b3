/*
 * Runs InsightWebviewViewModel for insight i7 against a loopback HTTP server: the content path
 * answers a page URL, a GET on likes answers 4 likes not liked, and a POST on likes records its
 * body and answers likeStatus. Each test builds a view model and waits with awaitOpened until both
 * content and likes are loaded. The like tests then dispatch a tap and wait for the button to be
 * clickable again, which marks the server's answer as handled. The session store returns no
 * session and analytics does nothing.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.insights.insightWebview.InsightWebviewDestination
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The insight detail screen: opening an insight loads its page and its likes; a like is sent and
 * counted, and a like the server refuses is taken back.
 */
@RunWith(RobolectricTestRunner::class)
class InsightWebviewViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Raw bodies of each POST to the likes path, in order.
     */
    private val likesSent = mutableListOf<String>()
    /**
     * Status of POST answers; 500 makes the like request fail.
     */
    private var likeStatus = 200

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The content endpoint's body is the page URL itself, which the loaded content carries as
        // it is.
        server.createContext("/api/v1/insights/i7/content") { it.answer(200, "https://insights.test/i7.html") }
        // One path serves both methods: POST records and answers the like, anything else returns
        // the current likes.
        server.createContext("/api/v1/insights/i7/likes") { exchange ->
            if (exchange.requestMethod == "POST") {
                likesSent += exchange.requestBody.readBytes().decodeToString()
                exchange.answer(likeStatus, "{}")
            } else {
                exchange.answer(200, """{"count":4,"isLiked":false}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Bodies as the app writes and reads them: JSON through kotlinx serialization. */
    private val json = Json.asConverterFactory("application/json".toMediaType())

    /**
     * The destination in SavedStateHandle names insight i7, and a new NavigationState is made for
     * each view model.
     */
    private fun viewModel(): InsightWebviewViewModel {
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, InsightsApi::class)) {
            emptyList<TlsConfig>()
        }
        // A named preferences file backs the repository's stored values.
        val store = PrefsKeyValueStore(
            ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("insight_test", 0),
            Json,
        )
        val insights = InsightsRepository(store, apiFactory)
        // No signed-in session: currentSession always answers null.
        val signedOut = object : AccountStore {
            override fun currentSession(): AuthToken? = null
        }
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        return InsightWebviewViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to InsightWebviewDestination("i7"))),
            InsightDetailReducer(),
            LoadInsightContentCommandHandler(insights),
            LoadInsightLikesCommandHandler(insights, signedOut),
            ChangeInsightLikeCommandHandler(insights),
            InsightDetailAnalyticsTracker(analytics),
            InsightWebviewEffectHandler(NavigationState()),
        )
    }

    /**
     * Polls until done accepts the store's current state, then returns the state read after that.
     */
    private fun InsightWebviewViewModel.awaitState(done: (InsightDetailState) -> Boolean): InsightDetailState {
        awaitUntil { done(store.state.value) }
        return store.state.value
    }

    /**
     * Opened needs both the page and the likes loaded, whichever request finishes first.
     */
    private fun InsightWebviewViewModel.awaitOpened(): InsightDetailState =
        awaitState { it.content is ContentState.Loaded && it.loadStatus is InsightDetailState.LoadStatus.Loaded }

    @Test
    fun openingLoadsThePageAndTheLikes() {
        val state = viewModel().awaitOpened()

        assertEquals(ContentState.Loaded("https://insights.test/i7.html"), state.content)
        assertEquals(InsightDetailState.LoadStatus.Loaded(4, false), state.loadStatus)
    }

    @Test
    fun aLikeIsSentAndCounted() {
        val vm = viewModel()
        vm.awaitOpened()

        vm.store.dispatch(InsightDetailAction.LikeButtonClicked)
        // The tap hides the button until the POST is answered, so waiting for it to be clickable
        // waits for that answer.
        val state = vm.awaitState { (it.loadStatus as InsightDetailState.LoadStatus.Loaded).isClickable }

        // One POST with liked true was sent, and the count went from 4 to 5, liked.
        assertEquals(listOf("""{"liked":true}"""), likesSent)
        assertEquals(InsightDetailState.LoadStatus.Loaded(5, true), state.loadStatus)
    }

    @Test
    fun aRefusedLikeIsTakenBack() {
        // Set before the view model is built so that the like POST gets 500.
        likeStatus = 500
        val vm = viewModel()
        vm.awaitOpened()

        vm.store.dispatch(InsightDetailAction.LikeButtonClicked)
        val state = vm.awaitState { (it.loadStatus as InsightDetailState.LoadStatus.Loaded).isClickable }

        // The refused like is reverted: 5 back to 4, not liked.
        assertEquals(InsightDetailState.LoadStatus.Loaded(4, false), state.loadStatus)
    }
}
