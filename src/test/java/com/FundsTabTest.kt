/*
 * Builds the Funds tab's SharedViewModel by hand from the handlers it takes, backed by real
 * repositories whose REST calls go to a loopback HttpServer. Creating it is enough: the test
 * dispatches nothing before waiting for the store's state to hold the loaded history and a pending
 * total. Dispatching Reset then repeats the history request, counted by historyCalls on the server
 * side. The second test checks FundsInfoMappingCollector's formatting of the month profit percent
 * on its own.
 */
package com

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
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
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Funds tab's view model as the app builds it: once the primary account is known the tab sets
 * itself up for a regular account and loads the history's first page and the pending totals (from a
 * server on this machine); a pull to refresh loads them again.
 */
@RunWith(RobolectricTestRunner::class)
class FundsTabTest {
    /**
     * Created per test on a free loopback port.
     */
    private lateinit var server: HttpServer
    /**
     * Written by the server's handler on each history request and read by the test while it waits.
     */
    private var historyCalls = 0

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") {
            it.answer(200, """{"items":[{"id":2,"currency":"USD","createdAt":"2019-01-01T10:00:00Z"}],"primaryAccountId":2}""")
        }
        // Every history request returns one in-progress deposit, id 11, of 5000 / 100 = $50.00.
        // Processing requests match the longer context below, so they are not counted here.
        server.createContext("/api/v6/operation-history") { exchange ->
            historyCalls++
            exchange.answer(200, """{"items":[{"id":11,"amount":5000,"scale":100,"currency":"USD","type":"deposit","status":"inProgress","createdAt":1000}],"pageAmount":1}""")
        }
        // One pending $50.00 deposit for account 2, which becomes the summary's +$50.00.
        server.createContext("/api/v6/operation-history/processing") {
            it.answer(200, """{"2":[{"amount":5000,"scale":100,"currency":"USD","type":"deposit","status":"inProgress"}]}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun tabLoadsTheHistoryAndTotalsOfTheRegularPrimaryAccount() {
        val context = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        // Every API interface the handlers and their collaborators are given is routed to the test
        // server.
        val hosts = localHosts(server, AccountsApi::class, OperationHistoryApi::class, TransactionApi::class, DepositBonusApi::class,
            UserApi2::class, TradingService::class, VerificationApi::class, TransferApi::class, InstrumentsApi::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()), hosts) {
            emptyList<TlsConfig>()
        }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", accountId = 2, updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        // A private shared-preferences file backs the key-value store used by the bonus
        // repository, remote config and markets repository.
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("funds-tab", Context.MODE_PRIVATE), json)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, prefs, session), accounts, AndroidResources(context),
            VerificationRepository(UserLoader(apiFactory, session), session, apiFactory))
        // The socket channels, quotes store and PnL calculator are built only so
        // ConfigurationHandler can be constructed; the assertions below read only the history,
        // spacing and pending totals.
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        val pnl = PnlCalculator(TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts), quotes, accounts,
            MarketsRepo(prefs, json, FileStore(context.cacheDir), apiFactory, channels, SessionStoreImpl()))
        val purses = PurseRepository(apiFactory, session)
        val resources = AndroidResources(context)
        // An object with no overrides, so ClockProvider's default members are used.
        val clock = object : ClockProvider {}
        val navigation = NavigationState()
        // An analytics tracker that drops every user id and event.
        val tracker = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        // Loaded before the container and view model are built, so account 2 is already known as
        // the primary account.
        kotlinx.coroutines.runBlocking { accounts.loadAccounts(false) }
        val container = AppContainer(accounts)
        // Each handler gets the collaborators built above; the view model owns the store that the
        // test reads and dispatches to.
        val tab = SharedViewModel(
            StateReducer(), FundsLoadHandler(container), ConfigurationHandler(pnl), BalanceSummaryHandler(purses, accounts),
            FundsTransactionsPagingCommandHandler(purses, accounts, resources, clock), FundsRefreshHandler(purses, resources, clock),
            BalanceCheckHandler(session, InternalTransferRepository(accounts, apiFactory), clock), FundsGetBonusesCommandHandler(bonus),
            FundsBonusesUpdatesCommandHandler(bonus), FundsNavigationHandler(bonus), FundsErrorHandler(bonus),
            FundsAnalyticsHandler(tracker, BloomreachTracker2()), FundsDependencies(navigation), FundsPlatformSettings(), container,
            AppEventHandler(navigation, ToastNotifier(context)),
        )

        // Both conditions are polled together because the history and the pending totals come from
        // separate requests in no fixed order.
        awaitUntil { tab.store.state.value.content is FundsUiState.Content.Loaded && tab.store.state.value.summary.pendingDeposit.isNotEmpty() }
        val state = tab.store.state.value
        // Padded spacing is the regular-account setup; the accounts answer has no demo flag.
        assertEquals(FundsUiState.FundsContentSpacing.Padded, state.spacing)
        assertEquals(listOf(11L), (state.content as FundsUiState.Content.Loaded).items.map { it.id })
        assertEquals("+$50.00", state.summary.pendingDeposit)

        // Reset, the pull to refresh, loads the history again: the first load made one call, so
        // reaching 2 means exactly one more.
        tab.store.dispatch(FundsAction.Reset.INSTANCE)
        awaitUntil { historyCalls == 2 }
        assertTrue(historyCalls == 2)
    }

    @Test
    fun monthProfitPercentIsAPlainNumberLikeTheYearPercent() = kotlinx.coroutines.runBlocking {
        val emitted = mutableListOf<FundsAction>()
        // Worked: a month percent of 12.5 comes out as 12.50, with two decimals like the year
        // percent.
        FundsInfoMappingCollector { emitted += it }.emit(FundsInfo("USD", BigDecimal.ONE, BigDecimal.ONE, currentMonthProfitPercent = BigDecimal("12.5")))
        assertEquals("12.50", (emitted.single() as FundsAction.FundsInfoLoaded).info.currentMonthProfitPercent)
    }
}
