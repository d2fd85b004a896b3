/*
 * Drives the markets view models, and the running app, against loopback servers with canned
 * answers. These cover accounts, user verification, folders, a protobuf instrument list,
 * favourites and price alerts. The servers record the request bodies of added favourites and
 * created alerts. In each test the view models share one MarketsRepo, AccountsRepository and
 * AppContainer, built in the fields over the per-instance server. Tests that need the account call
 * loadAccounts(force = true) first. Effects reach a router only through a collector the test
 * launches on the view model's scope, and every check waits with awaitUntil because loading runs
 * in the background. A second server in the companion serves the running app for the whole class.
 */
package com

import android.content.Context
import android.os.Parcel
import androidx.compose.runtime.Composable
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import com.dorledor.markets.instrument.InstrumentDestination
import com.dorledor.verification.router.VerificationRouterDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.getInstrumentResultState
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import dev.olshevski.navigation.reimagined.navController
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import com.pellaza.pa.markets.StartApp
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The markets screens over MarketsRepo, on a local server: the Markets tab loads the account's folders
 * with their instruments (in the folder's order, favourites flagged) and the Saved folder, and a star
 * saves an instrument; a row's Buy goes to the verification until the user is verified, then opens the
 * order; the instrument search finds the account's instruments by folder and by query; the
 * select sheet hands the picked instrument to the screen it was opened over; the onboarding's demo markets
 * list the demo instrument; the create-alert sheet sends the alert typed on its instrument.
 */
@RunWith(RobolectricTestRunner::class)
class MarketsScreensTest {
    /**
     * Raw bodies posted to the add-favourite endpoint, in arrival order; the star test decodes the
     * single one.
     */
    private val favouritesAdded = mutableListOf<String>()
    /**
     * Raw bodies of created alerts; the alert test expects exactly one and decodes it.
     */
    private val alertsCreated = mutableListOf<String>()
    /** The user's verification, as the server answers it. */
    @Volatile private var verified = true

    /**
     * Created and started while the instance is built, so each test gets its own server; tearDown
     * stops it.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v1/users/7/accounts") {
            it.answer(200, """{"items":[{"id":1,"name":"std","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
        }
        // The prefix matches any path under /api/v5/users/, and isVerified is taken from the field
        // at each request.
        createContext("/api/v5/users/") { it.answer(200, """{"id":7,"isVerified":$verified}""") }
        createContext("/api/v1/instruments/by-folders") {
            // Popular lists BTCUSD before EURUSD, which fixes the row order that the search and
            // tab tests assert.
            it.answer(200, """{"folders":[{"id":"popular","name":"Popular","symbols":["BTCUSD","EURUSD"]}],"updatedAt":5}""")
        }
        createContext("/api/v1/instruments/protobuf") {
            // EURUSD carries 5 digits, which matches the 5 decimal places the alert test expects
            // for its input.
            it.answer(200, instrumentsAnswer(77L, symbolInfo("EURUSD") { digits = 5 }, symbolInfo("BTCUSD") { digits = 2 }))
        }
        // EURUSD is the only favourite, so rows show BTCUSD unstarred and EURUSD starred until the
        // star test adds BTCUSD.
        createContext("/api/v2/instruments/favorites") { it.answer(200, """{"symbols":["EURUSD"]}""") }
        createContext("/api/v1/instruments/favorites") {
            // The body is read and recorded before the response is sent, so it is in the list by
            // the time the client sees success.
            favouritesAdded += it.requestBody.reader().readText()
            it.answer(200, "{}")
        }
        createContext("/api/v1/price-alerts/alerts/active") { it.answer(200, """{"items":[],"maxCount":10}""") }
        createContext("/api/v1/price-alerts/alerts") {
            alertsCreated += it.requestBody.reader().readText()
            it.answer(200, """{"id":3,"symbol":"EURUSD","value":1.2345}""")
        }
        start()
    }

    companion object {
        /** The running app's requests of the folders and of the instrument list (path and query). */
        private val listRequests = mutableListOf<String>()

        /**
         * The running app's server: signed-out user 0 has user 7's account 1 (on server 5, group srv); EURUSD is saved
         * already, Popular lists BTCUSD.
         */
        private val appServer = loopbackServer {
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":1,"currency":"USD","name":"std","serverId":5,"server":"srv","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
            }
            createContext("/api/v1/instruments/by-folders") {
                synchronized(listRequests) { listRequests += "${it.requestURI.path}?${it.requestURI.query}" }
                it.answer(200, """{"folders":[{"id":"popular","name":"Popular","symbols":["BTCUSD"]}],"updatedAt":5}""")
            }
            createContext("/api/v1/instruments/protobuf") { exchange ->
                synchronized(listRequests) { listRequests += "${exchange.requestURI.path}?${exchange.requestURI.query}" }
                exchange.answer(200, instrumentsAnswer(77L, symbolInfo("EURUSD") { digits = 5; ticker = "EUR/USD" }, symbolInfo("BTCUSD") { digits = 2; ticker = "BTC/USD" }))
            }
            createContext("/api/v2/instruments/favorites") { it.answer(200, """{"symbols":["EURUSD"]}""") }
            createContext("/api/v5/users/") { it.answer(200, """{"id":7,"isVerified":true}""") }
        }

        /**
         * As a class rule it applies once around the whole class rather than around each test.
         */
        @ClassRule
        @JvmField
        val serving = appServer.servingTheAppInClass()
    }

    @After
    fun tearDown() {
        // Stops only this instance's server; the companion's server stays up for the rest of the
        // class.
        server.stop(0)
        StartApp.close()
    }

    /**
     * In the running app the Markets tab's Saved folder lists the favourites the server has; the tab and its Saved folder
     * ask once for the folders and once for the instrument list, of the account's server and group.
     */
    @Test
    fun theTabsSavedFolderListsTheServersFavourites() {
        // The list lives in the companion and outlives a test, so it is cleared before this app
        // run.
        synchronized(listRequests) { listRequests.clear() }
        startMain()
        see("BTC/USD")
        tap("Saved")
        see("EUR/USD")
        // The two list requests are sorted because they may arrive in either order; both carry the
        // account's serverId 5, group srv and updatedAt 0.
        assertEquals(
            listOf("/api/v1/instruments/by-folders?serverId=5&accountGroup=srv&updatedAt=0", "/api/v1/instruments/protobuf?serverId=5&accountGroup=srv&updatedAt=0"),
            synchronized(listRequests) { listRequests.sorted() },
        )
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    private val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
        localHosts(server, AccountsApi::class, InstrumentsApi::class, UserApi2::class, PriceAlertApi::class, TradingService::class, VerificationApi::class)) { emptyList<TlsConfig>() }
    /**
     * The session's id 7 matches the /api/v1/users/7/accounts path this server answers.
     */
    private val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", accountId = 7, updatedAt = 7)
    }
    /**
     * Keeps every account, so the single account 1 from the server stays.
     */
    private val accounts = AccountsRepository(session, object : AccountFilter {
        override fun filter(account: Account) = true
    }, apiFactory)
    private val prefs = PrefsKeyValueStore(context.getSharedPreferences("markets-screens", Context.MODE_PRIVATE), json)
    private val channels =
        ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, UserAgentProvider { "test" })
    /**
     * One repository for all view models of a test, over the "markets-screens" preferences and the
     * cache directory.
     */
    private val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), apiFactory, channels, session)
    private val container = AppContainer(accounts)
    private val resources = AndroidResources(context)
    private val analytics = object : AnalyticsTracker {
        override fun setUserId(userId: String?) {}
        override fun trackEvent(name: String, params: Map<String, *>) {}
    }

    /**
     * Each view model gets its own quotes store, whose config is read from the same preferences.
     */
    private fun quotesStore() = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
        StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)

    @Test
    fun theOnboardingDemoMarketsListTheDemoInstrument() {
        val viewModel = PromoCodeStoreViewModel(FakeMarketsReducer(), FakeMarketsCommandHandler(resources), quotesStore(),
            CalculatorScope(), FakeMarketsNavigator(OnboardingManager(NavigationState())), analytics)
        val state = viewModel.store.state
        // AlertsRequest.Content on the selected folder marks the folders as loaded.
        awaitUntil { state.value.selectedFolder is AlertsRequest.Content<*> }

        assertEquals(listOf("Popular"), state.value.folders.map { it.name })
        // The demo list holds only TEST and none of the server's symbols.
        assertEquals(listOf("TEST"), state.value.folderInstrumentsLce[InstrumentFolderId.POPULAR]?.orNull.orEmpty().map { it.ticker })
    }

    @Test
    fun searchListsTheFolderThenFindsByQuery() = runBlocking {
        // Loaded first, so the account is present before Init asks for its folders and
        // instruments.
        accounts.loadAccounts(force = true)
        val viewModel = InstrumentSearchViewModel(
            InstrumentSearchReducer(),
            InstrumentSearchCommandHandler(markets, container, resources),
            InstrumentSearchNavigator(ToastNotifier(context), NavigationState()),
        )
        val state = viewModel.store.state
        viewModel.store.dispatch(InstrumentSearchAction.Init)
        // Waits for the first folder's rows: Popular gives BTCUSD and then EURUSD, with only
        // EURUSD flagged.
        awaitUntil { state.value.found.isNotEmpty() }
        // Saved comes after the server's one folder, Popular.
        assertEquals(listOf("Popular", "Saved"), state.value.folders.map { it.name })
        assertEquals(listOf("BTCUSD" to false, "EURUSD" to true), state.value.found.map { it.symbol.value to it.isFavourite })

        // "eur" matches EURUSD whatever its case, so the list drops to one row.
        viewModel.store.dispatch(QueryChanged("eur"))
        awaitUntil { state.value.found.size == 1 }
        assertEquals(listOf("EURUSD"), state.value.found.map { it.symbol.value })
    }

    @Test
    fun theTabLoadsItsFoldersAndAStarSavesTheInstrument() = runBlocking {
        val viewModel = marketsTab(UserLoader(apiFactory, session))
        val state = viewModel.store.state
        awaitUntil { state.value.selectedFolder is AlertsRequest.Content<*> }

        // Folder symbols are ids: the server's "popular" followed by "favorites" for Saved.
        assertEquals(listOf("popular", "favorites"), state.value.folders.map { it.symbol })
        assertEquals("popular", state.value.selectedFolder.orNull?.symbol)
        val popular = state.value.folderInstrumentsLce[InstrumentFolderId.POPULAR]?.orNull.orEmpty()
        // Same order and flags as the search, from the same folder and favourites answers.
        assertEquals(listOf("BTCUSD" to false, "EURUSD" to true), popular.map { it.symbol.value to it.isFavourite })

        // Dispatched on BTCUSD, the unstarred row, this must post BTCUSD to the add-favourite
        // endpoint.
        viewModel.store.dispatch(WrappedActionHandler(popular.first()))
        awaitUntil { favouritesAdded.isNotEmpty() }
        // Decodes the raw posted body to check which symbol was sent.
        assertEquals(InstrumentSymbol("BTCUSD"), json.decodeFromString<ModifyInstrumentInFavoriteRequest>(favouritesAdded.single()).symbol)
        // Waits for the row's star to turn on after the add succeeds, since the flag changes only
        // after the request.
        awaitUntil { state.value.folderInstrumentsLce[InstrumentFolderId.POPULAR]?.orNull?.first()?.isFavourite == true }
        assertEquals(true, state.value.folderInstrumentsLce[InstrumentFolderId.POPULAR]?.orNull?.first()?.isFavourite)
    }

    /**
     * A row's Buy goes to the verification while the user is not verified; once verified after the tab loaded (the user
     * loaded again, as after the e-mail's link), the tab follows the trading permission and the row's Buy opens the
     * instrument's order on the buy side.
     */
    @Test
    fun aRowsBuyOpensTheOrderForAUserVerifiedAfterTheTabLoaded() = runBlocking {
        // Set before the first loadUser, so the tab starts with an unverified user.
        verified = false
        val users = UserLoader(apiFactory, session).apply { loadUser(true, true) }
        // The back stack starts at an AlertForm, so its last entry shows where each Buy led.
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(AlertForm()) }
        val viewModel = marketsTab(users, navigation)
        val state = viewModel.store.state
        awaitUntil { state.value.selectedFolder is AlertsRequest.Content<*> }
        val btc = state.value.folderInstrumentsLce[InstrumentFolderId.POPULAR]?.orNull.orEmpty().first()
        // ActionFlagOn on BTCUSD acts as the row's Buy; while unverified it must route to
        // verification.
        viewModel.store.dispatch(ActionFlagOn(btc))
        awaitUntil { navigation.regular.backstack.entries.last().destination is VerificationRouterDestination }

        // Flipping the flag alone is not seen until the user is loaded again.
        verified = true
        users.loadUser(true, true)
        // A Buy sent before shouldVerifyBeforeTrade turns false would still route to verification.
        awaitUntil { !state.value.shouldVerifyBeforeTrade }
        viewModel.store.dispatch(ActionFlagOn(btc))
        awaitUntil { navigation.regular.backstack.entries.last().destination is InstrumentDestination }
        // isFromSell false means the order opened on the buy side.
        assertEquals(false, (navigation.regular.backstack.entries.last().destination as InstrumentDestination).isFromSell)
    }

    /** The Markets tab's view model over [users], its effects handed to its router over [navigation] as MarketsDestination does. */
    private suspend fun marketsTab(users: UserLoader, navigation: NavigationState = NavigationState()): InstrumentFoldersViewModel {
        // Loaded first, so the container holds the account when the tab starts.
        accounts.loadAccounts(force = true)
        val priceAlerts = PriceAlertRepository(apiFactory, prefs, session)
        val viewModel = InstrumentFoldersViewModel(
            MarketsReducer(),
            MarketsSettingsCommandHandler(markets, container, VerificationRepository(users, session, apiFactory), resources, priceAlerts),
            MarketsToggleFavouriteCommandHandler(container, resources, markets),
            CommandHandlerThree(markets),
            MarketsLoadFavoritesCommandHandler(container, resources, markets),
            CommandHandlerFour(container),
            CommandHandlerFive(),
            PriceIconAnimationReset(priceAlerts),
            SavedStateHandle(),
            FolderNavigator(analytics),
            FolderRouter(navigation, ToastNotifier(context)),
            analytics,
            quotesStore(),
        )
        // The store hands on its effects once the screen collects them, as MarketsDestination does.
        viewModel.viewModelScope.launch { viewModel.store.effects.collect { viewModel.folderRouter.handleEffect(it) } }
        // Returned with the effect collector already running, so every effect from the first one
        // on is routed.
        return viewModel
    }

    @Test
    fun theAlertSheetCreatesAnAlertOnItsInstrument() = runBlocking {
        accounts.loadAccounts(force = true)
        val priceAlerts = PriceAlertRepository(apiFactory, prefs, session)
        val viewModel = CreatePriceAlertViewModel(
            SavedStateHandle(mapOf("KEY_DESTINATION" to CreatePriceAlertDestination("EURUSD"))),
            CreatePriceAlertReducer(),
            CreateAlertInstrumentLoader(markets, container, priceAlerts, resources),
            CreatePriceAlertCommandHandler(priceAlerts, resources),
            CreateAlertScreenTracker(analytics),
            quotesStore(),
            CreatePriceAlertNavigator(ToastNotifier(context), NavigationState()),
        )
        // Collected from before any event, so the Close effect cannot be missed.
        val effects = mutableListOf<CreateAlertEffect>()
        viewModel.viewModelScope.launch { viewModel.store.effects.collect { effects += it } }
        val state = viewModel.store.stateFlow
        // Waits until the instrument has loaded, after which the input's decimal places reflect
        // EURUSD.
        awaitUntil { !state.value.isLoading }
        assertEquals(5, state.value.input.maxDecimalPlaces)

        // The pattern allows up to five decimals, so "1.2345" is accepted with '.' as the
        // separator.
        viewModel.store.dispatch(CreateAlertEvent.InputChanged("1.2345", '.', Regex("^\\d*(\\.\\d{0,5})?$")))
        viewModel.store.dispatch(CreateAlertEvent.Clicks.Register)
        // Close comes once the create request has been answered.
        awaitUntil { effects.contains(CreateAlertEffect.Close) }
        val request = json.decodeFromString<CreatePriceAlertRequest>(alertsCreated.single())
        // toPlainString keeps 1.2345 out of exponent form; PRICE_CROSSING and ONCE are sent
        // although the test sets only the value.
        assertEquals(listOf("EURUSD", "1.2345", "PRICE_CROSSING", "ONCE"),
            listOf(request.symbol, request.value.toPlainString(), request.type.name, request.triggerType.name))
    }

    /** The screen the select sheet was opened over (the price-alert form in the app). */
    class AlertForm : DestinationWithResult(), RegularDestination {
        @Composable
        override fun Content() {}
        /**
         * Writes nothing to the parcel, since the form only serves as the screen that receives a
         * result.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun theSelectSheetHandsThePickedInstrumentToTheScreenBelow() = runBlocking {
        accounts.loadAccounts(force = true)
        val form = AlertForm()
        val navigation = NavigationState().apply {
            // The form is the root of the regular back stack, so the picked result is handed to
            // this very instance.
            regularNavController = navController<RegularDestination>(form)
            // The sheet's destination carries the request key "alert" and the form's class as the
            // receiver of the result.
            bottomSheetNavController = navController<BottomSheetDestination>(SelectInstrumentDestination("alert", AlertForm::class.java))
        }
        val viewModel = InstrumentSearchViewModel(
            InstrumentSearchReducer(),
            InstrumentSearchCommandHandler(markets, container, resources),
            InstrumentSearchNavigator(ToastNotifier(context), navigation),
            SavedStateHandle(mapOf("KEY_DESTINATION" to SelectInstrumentDestination("alert", AlertForm::class.java))),
        )
        // The search routes its effects through its own effectHandler; without this collector no
        // result is handed over.
        viewModel.viewModelScope.launch { viewModel.store.effects.collect { viewModel.effectHandler.handleEffect(it) } }
        val state = viewModel.store.state
        viewModel.store.dispatch(InstrumentSearchStarted)
        awaitUntil { state.value.found.isNotEmpty() }

        // Picks the first found row, which is BTCUSD from Popular.
        viewModel.store.dispatch(FoundInstrumentEvent(state.value.found.first()))
        // getInstrumentResultState reads the result on the form and stays null until the pick
        // arrives.
        awaitUntil { getInstrumentResultState(form).value != null }
        assertEquals(InstrumentSymbol("BTCUSD"), getInstrumentResultState(form).value)
    }
}
