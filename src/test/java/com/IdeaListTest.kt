/*
 * Covers the idea list twice: through a DestinationFragmentViewModel built by hand on a loopback
 * HttpServer, and through the running app's navigation. The server records each query and answers
 * it with one idea named after the requested page, saying more exist only for page 0; the status
 * field turns every answer into a failure. The view-model test follows loading, paging and the
 * error state through the store's states, and the app test walks the Compose semantics tree to
 * collect texts and tap a tagged section.
 */
package com

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.feature.ideas.list.IdeaListDestination
import com.dorledor.feed.main.destinations.FeedMainDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navigate
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The idea list: opening it loads the ideas of the destination's category, the end of the list loads the next page,
 * a failed first page shows the error state; the list opens in the running app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class IdeaListTest {
    private lateinit var server: HttpServer
    /**
     * Queries in arrival order, so the first and second page requests can be told apart.
     */
    private val queries = mutableListOf<String>()
    /**
     * The HTTP status of every answer; set to 500 to fail the next view model's first page.
     */
    private var status = 200
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Worked: page 0 gives idea d0 titled Idea 0 with hasMore true, and page 1 gives d1 titled
        // Idea 1 with hasMore false.
        server.createContext("/api/v1/ideas") { exchange ->
            val query = exchange.requestURI.query
            queries += query
            // toInt parses everything after page=, so the page must be the query's last parameter
            // or the parse throws.
            val page = query.substringAfter("page=").toInt()
            val item = """{"ideaId":"d$page","title":"Idea $page","symbol":"XAUUSD","timeframe":"4h","direction":"sell",""" +
                """"createdAt":"2026-01-0${page + 1}T10:00:00Z","authorName":"Ann","likesCount":3}"""
            exchange.answer(status, """{"items":[$item],"hasMore":${page == 0}}""")
        }
        server.start()
    }

    @After
    fun tearDown() {
        // Stops the server with no delay and closes the app StartApp started.
        server.stop(0)
        StartApp.close()
    }

    /**
     * Each call builds a new view model, so its first page is requested again against the server's
     * current status; the saved destination asks for the metals category.
     */
    private fun viewModel(): IdeaListViewModel {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, InsightsApi::class)) { emptyList<TlsConfig>() }
        val ideas = IdeasRepository(PrefsKeyValueStore(context.getSharedPreferences("idea_list_test", 0), Json), apiFactory)
        return DestinationFragmentViewModel(
            IdeaListReducer(),
            LoadIdeaListCommandHandler(ideas),
            { _, _, _ -> },
            SavedStateHandle(mapOf("KEY_DESTINATION" to IdeaListDestination(CategoryOptions.METALS))),
            AndroidResources(context),
            IdeaListPresenter(),
        )
    }

    @Test
    fun ideasLoadPageByPageAndAFailureShowsItsErrorState() {
        val vm = viewModel()
        // Null while the content is still loading or is in any other state but Loaded.
        fun shown() = vm.store.states.value.ideasPaginationLceState as? IdeaListContentState.Loaded<IdeaFilter>
        awaitUntil { shown() != null }
        // the destination's category is asked for and named on its filter chip
        assertEquals("categories=2&query=&page=0", queries.single())
        assertEquals("Metals", vm.store.states.value.filters.first().name)
        val first = shown()!!.items.single()
        assertEquals(listOf("Idea 0", "XAUUSD", "Ann", "3"), listOf(first.title, first.symbol, first.authorName, first.likes))
        // The 4h timeframe maps to HOUR_4 and the sell direction to SEND.
        assertEquals(IdeaFilter.Timeframe.HOUR_4 to IdeaFilter.Direction.SEND, first.period to first.direction)

        // more can come: the end of the list asks for the next page, which is added after the first
        assertEquals(IdeaListContentState.InsightsHeader.LoadState.LOADING, shown()!!.pageState)
        vm.store.dispatch(IdeaListAction.LoadMore)
        awaitUntil { shown()!!.items.size == 2 }
        assertEquals("categories=2&query=&page=1", queries[1])
        assertEquals(listOf("Idea 0", "Idea 1"), shown()!!.items.map { it.title })
        // Once page 1 has said hasMore is false, the page state drops to NONE.
        assertEquals(IdeaListContentState.InsightsHeader.LoadState.NONE, shown()!!.pageState)

        // From here every answer is a 500; the first view model is left as it is, and a new one
        // gets Error for its first page instead of Loaded.
        status = 500
        val failed = viewModel()
        awaitUntil { failed.store.states.value.ideasPaginationLceState == IdeaListContentState.Error }
    }

    /** The list opens in the running app from the Feed tab's ideas section (its route is in the graph's table; its view model from row 55). */
    @Test
    fun theListOpensInTheApp() {
        // Launches the whole app under Robolectric and takes its dependency graph.
        val activity = StartApp.launch()
        val graph = (activity.application as App).generatedComponent() as AppComponent
        assertTrue(graph.routeTable().containsKey(IdeaListDestination::class.java))
        // The controller is read below; reading it fails until the host exists, hence the
        // runCatching in the wait.
        val navigation = graph.coroutineContextsProvider.get()
        // The navigation host is composed with the first frames.
        awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
        navigation.controller.navigate(FeedMainDestination())
        val shown = mutableListOf<String>()
        // Each pass settles the app for 100 ms and collects the texts afresh, so texts from an
        // earlier pass cannot satisfy the check.
        awaitUntil {
            StartApp.settle(100)
            shown.clear()
            texts(activity.window.decorView, shown)
            "Ideas" in shown
        }
        // Taps by invoking the OnClick action of the node tagged section_Ideas, not by sending a
        // touch event.
        click(activity.window.decorView, "section_Ideas")
        awaitUntil {
            StartApp.settle(100)
            shown.clear()
            texts(activity.window.decorView, shown)
            "Trading ideas" in shown
        }
        // The list screen shows its title and the Price Direction text; the collected texts become
        // the failure message.
        assertTrue(shown.toString(), "Trading ideas" in shown && "Price Direction" in shown)
    }

    /**
     * Walks the view tree depth first: a Compose root hands over to its semantics tree, and each
     * child view is visited, so every Compose root in the window is searched.
     */
    private fun click(view: View, tag: String) {
        if (view is ViewRootForTest) click(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        if (view is ViewGroup) for (i in 0 until view.childCount) click(view.getChildAt(i), tag)
    }

    /**
     * Searches the unmerged tree so the tag is found on the node that carries it. A tagged node
     * must have OnClick, since indexing the config throws for a missing key; a null action is
     * skipped. The search goes on into children even after a match.
     */
    private fun click(node: SemanticsNode, tag: String) {
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node.config[SemanticsActions.OnClick].action?.invoke()
        node.children.forEach { click(it, tag) }
    }
}
