/*
 * Drives CategoriesFilterViewModel end to end against a loopback HTTP server that records each
 * query string and answers two insights with the status held in status. setUp starts the server on
 * a free port; viewModel() wires the real repository, command handlers, reducer and router around
 * it, with an analytics stub that records event names. Tests dispatch actions to the store, poll
 * with awaitUntil until the query count or the shown titles change, then check query prefixes,
 * state flags, tracked events or the navigation back stack. Preferences outlive a view model, so a
 * second one built in the same test shows what the first saved.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.insights.insightWebview.InsightWebviewDestination
import com.dorledor.insights.list.InsightListDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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
 * The insight list: opening it lists the first page; picked categories are asked for and kept for the next visit;
 * a search asks all categories and closing it goes back to the picked ones; a tapped insight opens in the insight
 * screen; a failed refresh keeps the insights shown.
 */
@RunWith(RobolectricTestRunner::class)
class InsightListViewModelTest {

    /**
     * Created in setUp and stopped in tearDown; port 0 lets the system pick a free port, and the
     * server is handed to localHosts for InsightsApi.
     */
    private lateinit var server: HttpServer
    /**
     * Each request's raw query string in arrival order; tests index it to tell the first page, a
     * filter change and a search apart.
     */
    private val queries = mutableListOf<String>()
    /**
     * Status the handler answers with; a test sets it to 500 so that later requests fail.
     */
    private var status = 200

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/insights") { exchange ->
            queries += exchange.requestURI.query
            // Builds items i1 and i2, titled "Title 1" and "Title 2" with likesCount 1 and 2;
            // hasMore false makes this the only page.
            val items = (1..2).joinToString(",") {
                """{"insightId":"i$it","title":"Title $it","createdAt":"2026-01-0${it}T10:00:00Z","authorName":"Ann","likesCount":$it}"""
            }
            exchange.answer(status, """{"items":[$items],"hasMore":false}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Unknown JSON keys are ignored so that extra response fields don't fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    /**
     * One named preferences file; every view model built in a test reads and writes it, which is
     * how saved categories reach the next one.
     */
    private val prefs = PrefsKeyValueStore(
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("insight_list_test", 0),
        Json,
    )
    private val navigation = NavigationState()
    /**
     * Names of tracked analytics events, in order.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Builds a fresh view model on each call over the same server, preferences and navigation, so
     * a second call sees what the first stored.
     */
    private fun viewModel(): CategoriesFilterViewModel {
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, InsightsApi::class)) { emptyList<TlsConfig>() }
        val insights = InsightsRepository(prefs, apiFactory)
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                tracked += name
            }
        }
        return CategoriesFilterViewModel(
            AiAnalyticsReportReducer(),
            LoadInsightListCommandHandler(insights),
            SaveInsightCategoriesCommandHandler(insights),
            InsightsAnalyticsTracker(analytics),
            SavedStateHandle(mapOf("KEY_DESTINATION" to InsightListDestination())),
            insights,
            InsightListRouter(navigation),
        )
    }

    /**
     * Titles of the Data content state, or null while the content is in any other state;
     * awaitUntil polls it to know a page has arrived.
     */
    private fun CategoriesFilterViewModel.shown(): List<String>? =
        (store.states.value.contentState as? IdeaListContentState.Data)?.items?.map { it.title }

    @Test
    fun openingListsTheFirstPageAndPickedCategoriesAreKept() {
        val vm = viewModel()
        vm.store.dispatch(InsightListOpened)
        awaitUntil { vm.shown() != null }
        assertEquals(listOf("Title 1", "Title 2"), vm.shown())
        // every category is selected at first: no category filter is sent
        assertEquals("categories=", queries.single().substringBefore('&'))
        // Opening and loading track exactly one event, screen_view.
        assertEquals(listOf("screen_view"), tracked)

        // Opening the filter and picking metals and stocks sends a second request with their ids 2
        // and 5 and hides the filter.
        vm.store.dispatch(InsightsAction.ShowCategoryFilter)
        vm.store.dispatch(InsightsAction.CategoriesSelected(listOf(CategoryOptions.METALS, CategoryOptions.STOCKS)))
        awaitUntil { queries.size == 2 && vm.shown() != null }
        assertEquals("categories=2,5", queries[1].substringBefore('&'))
        assertEquals(false, vm.store.states.value.categoriesFilterVisible)
        // A different pick, forex and metals, is sent as 1,2.
        vm.store.dispatch(InsightsAction.CategoriesSelected(listOf(CategoryOptions.FOREX, CategoryOptions.METALS)))
        awaitUntil { queries.size == 3 }
        assertEquals("categories=1,2", queries[2].substringBefore('&'))
        // Metals and stocks are picked again as the last choice, the one the next view model must
        // restore.
        vm.store.dispatch(InsightsAction.CategoriesSelected(listOf(CategoryOptions.METALS, CategoryOptions.STOCKS)))
        awaitUntil { queries.size == 4 && vm.shown() != null }

        // A new view model over the same preferences starts with that saved selection, before any
        // action is dispatched.
        val next = viewModel()
        assertEquals(listOf(CategoryOptions.METALS, CategoryOptions.STOCKS), next.store.states.value.selectedCategories)
    }

    @Test
    fun aTappedInsightOpensInTheInsightScreen() {
        // The router needs a regular controller whose back stack starts at the list destination,
        // so a push makes a second entry.
        navigation.regularNavController = navController<RegularDestination>(InsightListDestination())
        val vm = viewModel()
        // Effects are collected on the main dispatcher and each is passed to the view model's
        // effect sink, as the screen would.
        val screen = CoroutineScope(Dispatchers.Main)
        vm.store.effects.onEach { vm.effectSink.handleEffect(it) }.launchIn(screen)
        awaitUntil { vm.shown() != null }

        vm.store.dispatch(InsightsAction.Open("i2"))
        // A second back stack entry means the insight screen was pushed; its url field carries the
        // tapped insight's id, i2.
        awaitUntil { navigation.navController.backstack.entries.size == 2 }
        assertEquals("i2", (navigation.navController.backstack.entries.last().destination as InsightWebviewDestination).url)
        // Stops the effect collection so it doesn't outlive the test.
        screen.cancel()
    }

    @Test
    fun aFailedRefreshKeepsTheShownInsights() {
        val vm = viewModel()
        awaitUntil { vm.shown() != null }
        // Only requests after the first page fail.
        status = 500
        vm.store.dispatch(InsightsAction.StartRefresh)
        // Waits until the list header's load state turns to ERROR; the content is cast to Data
        // because a page was already shown.
        awaitUntil { (vm.store.states.value.contentState as IdeaListContentState.Data).status == IdeaListContentState.InsightsHeader.LoadState.ERROR }
        assertEquals(listOf("Title 1", "Title 2"), vm.shown())
        // The failed refresh also ends the refreshing flag.
        assertEquals(false, vm.store.states.value.isRefreshing)
    }

    @Test
    fun aSearchAsksAllCategoriesAndClosingItGoesBackToThePicked() {
        val vm = viewModel()
        awaitUntil { vm.shown() != null }
        // Metals alone, id 2, becomes the picked filter that search must later return to.
        vm.store.dispatch(InsightsAction.CategoriesSelected(listOf(CategoryOptions.METALS)))
        awaitUntil { queries.size == 2 && vm.shown() != null }

        // Opening search, typing and submitting gold sends an empty category filter with
        // query=gold.
        vm.store.dispatch(InsightsAction.SearchOpened)
        vm.store.dispatch(InsightsAction.SearchQueryChanged("gold"))
        vm.store.dispatch(InsightsAction.SearchSubmitted("gold"))
        awaitUntil { queries.size == 3 && vm.shown() != null }
        assertEquals(listOf("categories=", "query=gold"), queries[2].split('&').take(2))

        // Closing search asks again with the picked category 2 and an empty query, and hides the
        // search.
        vm.store.dispatch(InsightsAction.SearchClosed)
        awaitUntil { queries.size == 4 && vm.shown() != null }
        assertEquals(listOf("categories=2", "query="), queries[3].split('&').take(2))
        assertEquals(SearchState.Hidden, vm.store.states.value.searchState)
    }
}
