/*
 * Exercises the account list sheet against a local HTTP server that holds two accounts: id 1 of
 * platform type "mt4", which is the primary, and id 2 of type "mt5", which carries a referral. The
 * first test goes from the alert effect through BottomSheetModel to the sheet destination. It
 * builds the list view model with that sheet's flag and collects its effects into the router on
 * the main dispatcher. It then performs the card's tap sequence by hand and checks the request
 * body, the new primary, the analytics events and the emptied back stack. The second test sends
 * the creation action for both "mt4" accounts and checks the two create requests.
 */
package com

import androidx.lifecycle.SavedStateHandle
import com.dorledor.accountSettings.accountList.AccountListSheetDestination
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import dev.olshevski.navigation.reimagined.navigate
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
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
 * The account switch sheet as the MT5-required alert opens it: "Switch to MT5" replaces the alert
 * with the MT5-only sheet, which lists the MT5 accounts (with their partner badge); picking one makes it
 * the primary one on the server, marks it, reports the switch and closes the sheet. The account list's MT4 banner opens the
 * MT4 accounts on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchTest {
    private lateinit var server: HttpServer
    /**
     * Every POST body under the accounts path is collected here, whether it is a primary switch or
     * an account creation. JUnit builds a new instance for each test, so each test starts from an
     * empty list.
     */
    private val primaryRequests = mutableListOf<String>()
    private val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", updatedAt = 7)
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only account 2 has a referral, so only its card is expected to get the partner badge.
        server.createContext("/api/v1/ibp/referral") { it.answer(200, """{"items":[{"accountExternalId":2,"partnerUserId":5}]}""") }
        server.createContext("/api/v1/users/7/accounts") { exchange ->
            if (exchange.requestMethod == "POST") {
                primaryRequests += exchange.requestBody.readBytes().decodeToString()
                exchange.answer(200, "{}")
            } else {
                // Account 1 ("mt4") is the primary and account 2 ("mt5") is not. The MT5-only
                // sheet is expected to list just account 2 while account 1 stays selected until
                // the switch.
                exchange.answer(200, """{"items":[{"id":1,"platform":{"type":"mt4"}},{"id":2,"platform":{"type":"mt5"}}],"primaryAccountId":1}""")
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun switchToMt5OpensTheSheetAndAPickedAccountBecomesPrimary() = runBlocking {
        // This must come before apiFactory(), which reads CoreModule.json with !! and would throw
        // if it were still null.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        val apiFactory = apiFactory()
        val context = RuntimeEnvironment.getApplication()
        val accounts = accounts(apiFactory)
        // The forced load fills the repository before the view model is built, and the test then
        // expects hasActiveMt4 to be true right after construction.
        accounts.loadAccounts(force = true)
        val events = mutableListOf<String>()
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                // Each event is recorded as its name followed by its parameter values, for example
                // "account_switched 2", for the final assert.
                events += "$name ${params.values.joinToString()}"
            }
        }
        val store = PrefsKeyValueStore(context.getSharedPreferences("account-switch-test", 0), CoreModule.json)
        val users = UserLoader(apiFactory, session)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, store, session), accounts, AndroidResources(context),
            VerificationRepository(users, session, apiFactory))
        // The bottom sheet controller starts empty, so after the navigate call below the alert is
        // its only entry.
        val navigation = NavigationState().apply { bottomSheetNavController = navController<BottomSheetDestination>(emptyList()) }
        navigation.bottomSheet.navigate(Mt5RequiredAlertDestination("1", fromFavorites = false))
        // The effect is expected to replace the alert; single() below fails if the alert stayed
        // under the list sheet.
        BottomSheetModel(navigation).handleEffect(Mt5RequiredAlertEffect.SwitchToMt5("instrument"))
        val sheet = navigation.bottomSheet.backstack.entries.single().destination as AccountListSheetDestination
        assertTrue(sheet.showMt5Only)

        val viewModel = accountList(accounts, apiFactory, session, analytics, users, bonus, navigation, sheet.showMt5Only)
        assertTrue(viewModel.hasActiveMt4)
        // Effects reach the router only while this scope runs, and the scope is cancelled once the
        // sheet has closed.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.store.effects.collect(viewModel.router::handleEffect) }
        // The origin comes from the destination the effect built, which is why the
        // "switch_account_shown" event carries "instrument".
        viewModel.store.accept(OnViewCreated(sheet.origin))
        awaitUntil { viewModel.store.state.value.accounts.firstOrNull()?.accountCardData?.badges?.partner == "Partner" }
        val cards = viewModel.store.state.value.accounts.map { it.accountCardData }
        assertEquals(listOf(2L), cards.map { it.accountId })
        assertEquals("MT5", cards.single().badges.platform)
        // Account 1 remains selected because the server names it as the primary, even though the
        // MT5-only list does not show it.
        assertEquals(1L, viewModel.store.state.value.selectedAccountId)

        // What the sheet's card does on a tap.
        viewModel.store.dispatch(AccountsActionScope.Switch(2, sheet.origin))
        // switchAccount is called directly, and its Boolean result chooses between Switched and
        // the loading error action, just as the card does.
        val switched = viewModel.callbacks.switchAccount(2)
        viewModel.store.dispatch(if (switched) AccountsActionScope.Switched(2) else OnInstrumentChangeLoadingError)
        // The sheet is closed by the router as it handles an effect, so this wait also waits for
        // the effect collector to run.
        awaitUntil { navigation.bottomSheet.backstack.entries.isEmpty() }
        screen.cancel()

        // The primary switch POST names only account 2.
        assertEquals(listOf("""{"accountId":2}"""), primaryRequests)
        assertEquals(2L, accounts.primaryAccountFlow.value.id)
        assertEquals(2L, viewModel.store.state.value.selectedAccountId)
        // The MT5-only flag read from the saved state survives the switch.
        assertTrue(viewModel.store.state.value.showMt5Only)
        assertTrue(navigation.bottomSheet.backstack.entries.isEmpty())
        assertEquals(listOf("switch_account_shown instrument", "account_switched 2"), events)
    }

    /**
     * The account list's MT4 banner: the demo and real MT4 accounts the server opens are marked opened (the banner offers them no more).
     */
    @Test
    fun openedMt4AccountsAreNoMoreOffered() = runBlocking {
        // The app's Json: an account's tariff goes out under its name (AccountPreviewSerializer).
        val registry = SerializersModule { contextual(AccountPreview::class, AccountPreviewSerializer()) }
        // Here the Json includes the contextual AccountPreview serializer, so a tariff is sent
        // under its name. It is set before apiFactory() reads it.
        CoreModule.json = Json(Json.Default, JsonConfigurer(2, setOf(registry)))
        val apiFactory = apiFactory()
        val context = RuntimeEnvironment.getApplication()
        val accounts = accounts(apiFactory)
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        val store = PrefsKeyValueStore(context.getSharedPreferences("account-switch-test", 0), CoreModule.json)
        val users = UserLoader(apiFactory, session)
        users.state.value = UserState(id = 7)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, store, session), accounts, AndroidResources(context),
            VerificationRepository(users, session, apiFactory))
        val viewModel = accountList(accounts, apiFactory, session, analytics, users, bonus, NavigationState(), false)

        // The banner with no MT4 account opened: it asks for both.
        viewModel.store.dispatch(AccountsActionScope.CreateMt4(demo = true, real = true))
        // Both creation requests must arrive and the in-progress flag must clear before the
        // asserts. The index checks below expect the demo request first and the real request
        // second.
        awaitUntil { primaryRequests.size == 2 && !viewModel.store.state.value.isMt4CreationInProgress }
        assertTrue(primaryRequests[0], primaryRequests[0].contains("\"tariff\":\"demoStand\""))
        assertTrue(primaryRequests[1], primaryRequests[1].contains("\"tariff\":\"stand\""))
        // Both created flags being set is what stops the banner from offering these accounts
        // again.
        assertTrue(viewModel.store.state.value.isMt4DemoCreated && viewModel.store.state.value.isMt4RealCreated)
    }

    /** The app's REST services on the test server, read with the test's CoreModule.json. */
    private fun apiFactory() = ApiFactory(emptySet<Any>(), emptyList<Any>(), CoreModule.json!!.asConverterFactory("application/json".toMediaType()),
        localHosts(server, *HostRules.restServices.classes.toTypedArray())) { emptyList<TlsConfig>() }

    /**
     * This filter drops no account, so any account the sheet leaves out is left out by the view
     * model.
     */
    private fun accounts(apiFactory: ApiFactory) = AccountsRepository(session, object : AccountFilter {
        override fun filter(account: Account) = true
    }, apiFactory)

    /**
     * showMt5Only reaches the view model only through the "show_mt5_only" key in the
     * SavedStateHandle.
     */
    private fun accountList(accounts: AccountsRepository, apiFactory: ApiFactory, session: AccountStore, analytics: Analytics, users: UserLoader,
        bonus: BonusInteractor, navigation: NavigationState, showMt5Only: Boolean): InstrumentsViewModel {
        val context = RuntimeEnvironment.getApplication()
        val store = PrefsKeyValueStore(context.getSharedPreferences("account-switch-test", 0), CoreModule.json)
        val notifier = ToastNotifier(context)
        val feature = AccountCreationFeature(RemoteConfig(ConfigCache(store), CoreModule.json, store, false), analytics,
            object : AppShellDispatchers {}, session, bonus, DomainController(apiFactory), navigation, users, CreateAccountRepository(apiFactory))
        return InstrumentsViewModel(
            AccountListReducer(),
            AccountsCommandHandler(accounts, AndroidResources(context), dagger.Lazy { PartnerApi(apiFactory) }, feature, accounts, users, users, session),
            AccountListTracker(analytics),
            SavedStateHandle(mapOf("show_mt5_only" to showMt5Only)),
            NavigationRouter(notifier, navigation),
            AppContainer(accounts),
            feature,
            InstrumentsCallbacks(accounts, notifier, AndroidResources(context)),
        )
    }
}
