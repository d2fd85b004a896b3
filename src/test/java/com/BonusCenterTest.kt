/*
 * Builds the bonus center's ReducerViewModel from real repositories and handlers over a local
 * HttpServer that serves accounts, deposit bonus and promo codes. It then checks the state the
 * view model reaches by itself after it is built. The tests talk to it only through store.state
 * and store.dispatch. Navigation effects reach NavigationState only while a coroutine on
 * Dispatchers.Main passes them to the view model's navigator. The promo-code handler reads
 * promoStatus on each request, so changing it between dispatches changes the next load's answer.
 */
package com

import android.content.Context
import com.dorledor.feature.depositBonus.dialogs.promoCode.DepositBonusPromoCodeDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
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
 * The bonus center (ServiceFactory case 14): on start it shows the primary account's deposit bonus (its expiry and
 * status) and the user's promo codes from the server; a failed promo code load shows the error, and its retry loads
 * them again; a promo code opens its sheet (in the running app: ScreenOpenersTest.theRewardsHubShowsThePromoCodesWhileABonusIsOffered).
 */
@RunWith(RobolectricTestRunner::class)
class BonusCenterTest {
    private lateinit var server: HttpServer
    /**
     * At 200 the server returns the WELCOME code. Any other value is sent back as that HTTP status
     * with an error body.
     */
    private var promoStatus = 200

    @Before
    fun setUp() {
        // Ten days ahead, which the first test expects to be rated ExpirationUrgency.Far. The same
        // instant is both the bonus expiry and the promo code expiry.
        val expiry = Instant.now().plus(10, ChronoUnit.DAYS)
        // Port 0 lets the system choose a free loopback port. The server itself is later passed to
        // localHosts, so the port is never fixed here.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") {
            // Account 2 is primary and matches the session's accountId, so the deposit-bonus paths
            // below all sit under account 2.
            it.answer(200, """{"items":[{"id":2,"currency":"USD","credit":1250}],"primaryAccountId":2}""")
        }
        server.createContext("/api/v1/accounts/2/deposit-bonus") { it.answer(200, """{"bonusIsAvailable":true,"wasReceived":true}""") }
        server.createContext("/api/v1/accounts/2/deposit-bonus/bonuses") {
            it.answer(200, """{"expirationDateFull":"$expiry","bonuses":[{"transactionId":5,"bonusAmount":"12.5","percentage":50}]}""")
        }
        server.createContext("/api/v1/promocodes/current") {
            if (promoStatus == 200) {
                it.answer(200, """{"promocodes":{"promocodes":[{"promocode":"WELCOME","bonusValue":"50","description":"Deposit bonus",
                    "promocodeExpirationDate":"$expiry"}]}}""")
            } else {
                it.answer(promoStatus, """{"message":"unavailable"}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
    }

    private fun viewModel(navigation: NavigationState = NavigationState()): ReducerViewModel {
        val context = RuntimeEnvironment.getApplication()
        // Lets the models parse responses whose fields they don't declare.
        val json = Json { ignoreUnknownKeys = true }
        // The API classes that the view model's repositories call are passed to localHosts along
        // with the server.
        val hosts = localHosts(server, AccountsApi::class, DepositBonusApi::class, PromoCodeApi::class, UserApi2::class,
            TradingService::class, VerificationApi::class, InstrumentsApi::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()), hosts) {
            emptyList<TlsConfig>()
        }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", accountId = 2, updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        // Loaded up front and blocking, so the accounts repository already holds account 2 before
        // the bonus interactor and view model are built.
        kotlinx.coroutines.runBlocking { accounts.loadAccounts(false) }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("bonus-center", Context.MODE_PRIVATE), json)
        val resources = AndroidResources(context)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, prefs, session), accounts, resources,
            VerificationRepository(UserLoader(apiFactory, session), session, apiFactory))
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        // This chain only feeds CatalogQueryHandler. Its streams get no-op connectivity monitors,
        // null channel arguments and a StreamGate with mostly null inputs.
        val pnl = PnlCalculator(TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts), quotes, accounts,
            MarketsRepo(prefs, json, FileStore(context.cacheDir), apiFactory, channels, SessionStoreImpl()))
        val promoCodes = PromoCodesRepository(apiFactory, session)
        // Drops every event, so tracking has no effect on the results.
        val tracker = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        return ReducerViewModel(
            BonusCenterSettings(), BonusCommandHandler(resources, promoCodes), BonusInformerCommandHandler(bonus, accounts, resources),
            CatalogQueryHandler(pnl, bonus), RouteHandler(resources, promoCodes), BonusCenterTracker(tracker, BloomreachTracker2()),
            BonusCenterNavigator(navigation),
        )
    }

    @Test
    fun showsTheBonusAndThePromoCodesAndACodeOpensItsSheet() {
        // The navigator pushes onto these controllers, so both are set, each with an empty back
        // stack, before any effect is handled.
        val navigation = NavigationState().apply {
            regularNavController = navController<RegularDestination>(emptyList())
            bottomSheetNavController = navController<BottomSheetDestination>(emptyList())
        }
        val vm = viewModel(navigation)
        val screen = CoroutineScope(Dispatchers.Main)
        // Without this collector, the PromoCodeClick effect would reach no navigator and no sheet
        // would open.
        screen.launch { vm.store.effects.collect(vm.navigation::handleEffect) }
        // Waits for both parts, since the promo codes and the bonus block come from separate
        // requests that may finish in either order.
        awaitUntil { vm.store.state.value.promoCodes is ScreenContent.Success && vm.store.state.value.bonusUiBlock.wasBonusReceivedBefore }

        val state = vm.store.state.value
        val codes = (state.promoCodes as ScreenContent.Success).data
        assertEquals(listOf("WELCOME" to "Deposit bonus"), codes.map { it.code to it.info })
        // The server's bonusValue "50" is shown with a leading plus: "+50".
        assertEquals("+50", codes.single().bonusValue)
        assertTrue(state.bonusUiBlock.isBonusAvailable)
        assertEquals(ExpirationUrgency.Far, state.bonusUiBlock.bonusExpiration)
        assertTrue(state.bonusUiBlock.bonusInfo, state.bonusUiBlock.bonusInfo.startsWith("Expires on "))

        vm.store.dispatch(BonusCenterResult.PromoCodeClick(codes.single()))
        // The push comes through the collector on the main dispatcher, after dispatch has
        // returned, hence the wait.
        awaitUntil { navigation.bottomSheet.backstack.entries.isNotEmpty() }
        // Cancelled before the asserts so the collector does not outlive the test.
        screen.cancel()
        val sheet = navigation.bottomSheet.backstack.entries.single().destination as DepositBonusPromoCodeDestination
        assertEquals("WELCOME" to "Deposit bonus", sheet.promoCode to sheet.title)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // Set before the view model is built, because the test expects the first load to get this
        // failing answer without any dispatch.
        promoStatus = 500
        val vm = viewModel()
        awaitUntil { vm.store.state.value.promoCodes == ScreenContent.Error }
        assertEquals(ScreenContent.Error, vm.store.state.value.promoCodes)

        // The handler reads promoStatus on each request, so the load that Retry starts gets the
        // 200 answer.
        promoStatus = 200
        vm.store.dispatch(BonusCenterResult.Retry)
        awaitUntil { vm.store.state.value.promoCodes is ScreenContent.Success }
        assertTrue(vm.store.state.value.promoCodes is ScreenContent.Success)
    }
}
