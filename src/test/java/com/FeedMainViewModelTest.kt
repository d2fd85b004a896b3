/*
 * Runs a loopback HTTP server that answers insights (four items) and ideas (one item) and records
 * each raw query string. The handlers are built over an ApiFactory pointed at that server and fed
 * to FeedMainViewModel or CategoryViewModel. Results are awaited by idling the main looper. The
 * shared status field makes both endpoints fail at once in the failure test.
 */
package com

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Feed tab: opening it fetches the insights once and lists the first three, and the trading ideas; a failed fetch lists none;
 * a feed category asks for its own insights and ideas.
 */
@RunWith(RobolectricTestRunner::class)
class FeedMainViewModelTest {

    private lateinit var server: HttpServer
    /**
     * One entry per insights request, so its size counts the fetches and its content shows the
     * filter sent.
     */
    private val queries = mutableListOf<String?>()
    private val ideaQueries = mutableListOf<String?>()
    /**
     * Both endpoints answer with this status, so it must be set before the view model fetches.
     */
    private var status = 200

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/insights") { exchange ->
            queries += exchange.requestURI.rawQuery
            // Builds items i1..i4, dated 2026-01-01 to 04, each with likesCount equal to its
            // index. The tab keeps only the first three.
            val items = (1..4).joinToString(",") {
                """{"insightId":"i$it","title":"Title $it","createdAt":"2026-01-0${it}T10:00:00Z","categories":["METALS","STOCKS"],"authorName":"Ann","likesCount":$it}"""
            }
            exchange.answer(status, """{"items":[$items],"hasMore":true}""")
        }
        server.createContext("/api/v1/ideas") { exchange ->
            ideaQueries += exchange.requestURI.rawQuery
            val item = """{"ideaId":"d1","title":"Gold turns","symbol":"XAUUSD","timeframe":"1d","direction":"buy","createdAt":"2026-01-01T10:00:00Z"}"""
            exchange.answer(status, """{"items":[$item],"hasMore":false}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Bodies as the app reads them: JSON through kotlinx serialization. */
    private val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())

    /**
     * Each call builds a new ApiFactory with no interceptors or TLS configs. Both repositories
     * share one preferences store, "feed_test".
     */
    private fun handlers(): Pair<FeedInsightsCommandHandler, FeedIdeasCommandHandler> {
        val hosts = localHosts(server, InsightsApi::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() }
        val resources = AndroidResources(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        val store = PrefsKeyValueStore(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
                .getSharedPreferences("feed_test", 0),
            Json,
        )
        return FeedInsightsCommandHandler(InsightsRepository(store, apiFactory), resources) to FeedIdeasCommandHandler(IdeasRepository(store, apiFactory))
    }

    private fun viewModel(): FeedMainViewModel = handlers().let { (insights, ideas) -> FeedMainViewModel(insights, ideas, FeedEffectHandler(NavigationState())) }

    /**
     * Polls for up to 5 s, idling the main looper so posted work runs. checkNotNull throws if
     * insights are still null at the deadline, and the cast throws if the state is not Result.
     */
    private fun FeedMainViewModel.awaitInsights(): List<ContentItem> {
        val deadline = System.currentTimeMillis() + 5_000
        while ((store.state.value as FeedState.Result).insights == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return checkNotNull((store.state.value as FeedState.Result).insights)
    }

    @Test
    fun openingListsTheFirstThreeInsightsOnce() {
        val vm = viewModel()
        // This is the opening action, sent first.
        vm.store.dispatch(SharedEmptyTarget.INSTANCE)
        val insights = vm.awaitInsights()

        assertEquals(listOf("i1", "i2", "i3"), insights.map { it.postId })
        // The categories METALS and STOCKS are shown as "Metals" and "Stocks".
        assertEquals(listOf("Metals", "Stocks"), insights[0].categories)
        // likesCount is shown as a string: item 3 gives "3".
        assertEquals("3", insights[2].likesCount)
        assertEquals("Ann", insights[0].authorName)
        // the default categories start with the full list's first: no category filter is sent
        assertEquals(listOf("categories=&query=&page=0"), queries)
        // the ideas section: the newest ideas of every category
        awaitUntil { (vm.store.state.value as FeedState.Result).ideas is AlertsRequest.Content }
        val ideas = ((vm.store.state.value as FeedState.Result).ideas as AlertsRequest.Content).value as IdeasPayload.Loaded
        assertEquals(listOf("Gold turns"), ideas.ideas.map { it.title })
        assertEquals(listOf("categories=&query=&page=0"), ideaQueries)

        // A second opening must not fetch again. After idling the looper and waiting, each
        // endpoint still has one request.
        vm.store.dispatch(SharedEmptyTarget.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        assertEquals(1, queries.size)
        assertEquals(1, ideaQueries.size)
    }

    @Test
    fun aFailedFetchListsNone() {
        // Set before the view model is built, so its first fetch of both endpoints gets 500.
        status = 500
        val vm = viewModel()
        vm.store.dispatch(SharedEmptyTarget.INSTANCE)
        // A failed fetch gives an empty list, not null, so awaitInsights returns instead of timing
        // out.
        assertEquals(emptyList<ContentItem>(), vm.awaitInsights())
        awaitUntil { (vm.store.state.value as FeedState.Result).ideas is AlertsRequest.Error }
    }

    @Test
    fun aCategoryAsksForItsInsightsAndIdeas() {
        val (insights, ideas) = handlers()
        // The category comes from the "feed_category" saved-state key. METALS is sent as
        // "categories=2" on both endpoints.
        val vm = CategoryViewModel(androidx.lifecycle.SavedStateHandle(mapOf("feed_category" to CategoryOptions.METALS)), insights, ideas, FeedEffectHandler(NavigationState()))
        vm.store.dispatch(FeedCategoryOpened)
        awaitUntil { (vm.store.states.value as FeedCategoryState.Loaded).let { it.insights != null && it.ideas is AlertsRequest.Content } }
        assertEquals(listOf("categories=2&query=&page=0"), queries)
        assertEquals(listOf("categories=2&query=&page=0"), ideaQueries)
    }
}
