/*
 * Runs the account settings view model against a local HTTP server bound to a loopback port. The
 * server answers the referral list and the account list for user 7, and records each POST to the
 * accounts path. The test wires real repositories, the feature and the command handlers, using
 * stub session and analytics objects. It dispatches InitUi, waits for the partner badge and checks
 * the shown card. It then dispatches the swap-free switch and checks both the request that was
 * sent and the state that follows.
 */
package com

import com.dorledor.accountSettings.main.AccountSettingsDestination
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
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
 * The account settings screen's store as its view model joins it: opening it shows the primary
 * account (MT5 login, server, leverage, the partner badge, the deposit button of an empty account; the More
 * tab's trading account row opens it),
 * and the swap-free switch turns on at once, asks the server for it and stops loading once the server takes it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private lateinit var server: HttpServer
    private val swapFreeRequests = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is why the server object itself, not a
        // fixed address, is handed to localApiFactory.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The referral item ties account 3 to a partner, and the test expects this to appear as
        // the "Partner" badge on the card.
        server.createContext("/api/v1/ibp/referral") { it.answer(200, """{"items":[{"accountExternalId":3,"partnerUserId":5}]}""") }
        // HttpServer matches contexts by path prefix, so both the GET for the list and the POST to
        // the account's swapfree path land here, and the request method picks the answer.
        server.createContext("/api/v1/users/7/accounts") { exchange ->
            if (exchange.requestMethod == "POST") {
                // The path and the body are stored together so the final assert checks both the
                // account id in the URL and the JSON that was sent.
                swapFreeRequests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
                exchange.answer(200, "{}")
            } else {
                // Account 3 is the primary, with login 5001, leverage 500 and the swapFree
                // permission. The test expects these values as login "5001", leverage "1:500" and
                // a switch that is shown but off.
                exchange.answer(200, """{"items":[{"id":3,"login":5001,"leverage":500,"permissions":["swapFree"],
                    "platform":{"type":"mt5","server":"Real-5"}}],"primaryAccountId":3}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun openingShowsTheAccountAndTheSwapFreeSwitchAsksTheServer() = runBlocking {
        // The shared Json must be set before the prefs store and RemoteConfig below are built,
        // because both receive CoreModule.json.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        val apiFactory = localApiFactory(server)
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val context = RuntimeEnvironment.getApplication()
        val resources = AndroidResources(context)
        val accounts = AccountsRepository(session, object : AccountFilter {
            // Accepting every account keeps account 3, the only one served, in the repository.
            override fun filter(account: Account) = true
        }, apiFactory)
        val store = PrefsKeyValueStore(context.getSharedPreferences("account-settings-test", 0), CoreModule.json)
        val users = UserLoader(apiFactory, session)
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        val navigation = NavigationState()
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, store, session), accounts, resources,
            VerificationRepository(users, session, apiFactory))
        val feature = AccountCreationFeature(RemoteConfig(ConfigCache(store), CoreModule.json, store, false), analytics,
            object : AppShellDispatchers {}, session, bonus, DomainController(apiFactory), navigation, users, CreateAccountRepository(apiFactory))
        val notifier = ToastNotifier(context)
        val viewModel = AccountSettingsViewModel(
            AccountCardReducer(),
            AccountUpdatesCommandHandler(accounts, feature, resources),
            ChangeSwapFreeCommandHandler(accounts),
            GeneratePasswordCommandHandler(accounts, users, resources),
            AccountSettingsCommandHandler(accounts, PartnerApi(apiFactory), notifier, context),
            AccountSettingsEffectHandler(navigation, notifier, feature, accounts, context),
            AccountSettingsCallbacks(),
        )

        // The More tab's trading account row opens the screen.
        assertTrue(NavigationEffectHandler().destinationOf(MoreEvent.OpenHistory(HistoryDestination.TradingAccount)) is AccountSettingsDestination)

        viewModel.store.dispatch(InitUi)
        // The partner badge is the last piece awaited, so the asserts below read a state that
        // already holds the account and its referral.
        awaitUntil { (viewModel.store.state.value as? AccountSettingsState.AccountSettingsContent)?.accountCardModel?.badges?.partner == "Partner" }
        val shown = viewModel.store.state.value as AccountSettingsState.AccountSettingsContent
        assertEquals(3L, shown.accountId)
        assertEquals("5001", shown.login)
        assertEquals("MetaTrader 5", shown.platform)
        assertEquals("Real-5", shown.server?.server)
        assertEquals("1:500", shown.leverage)
        // The swapFree permission makes the switch visible, but the account starts with the switch
        // off.
        assertTrue(shown.showSwapFree && !shown.isSwapFree)
        assertTrue(shown.showDepositButton)
        assertTrue(!shown.isMtPasswordLoading && !shown.showAttachPartner)

        // The waits below expect the request to reach the server, then isSwapFree to hold with
        // isSwapFreeLoading cleared.
        viewModel.store.dispatch(SwapFreeSwitched(true))
        awaitUntil { swapFreeRequests.isNotEmpty() }
        awaitUntil { (viewModel.store.state.value as AccountSettingsState.AccountSettingsContent).let { it.isSwapFree && !it.isSwapFreeLoading } }
        val switched = viewModel.store.state.value as AccountSettingsState.AccountSettingsContent
        assertTrue(switched.isSwapFree && !switched.isSwapFreeLoading)
        // The request goes to account 3's swapfree path, with true sent as isEnabled 1.
        assertEquals(listOf("""/api/v1/users/7/accounts/3/swapfree {"isEnabled":1}"""), swapFreeRequests)
    }
}
