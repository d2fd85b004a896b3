/*
 * Exercises BonusInteractor against a loopback server that lists an account 2 and a demo account
 * 3. The server counts the calls to account 2's bonus info and bonus list endpoints. interactor()
 * builds fresh repositories on every call and returns the accounts repository as well. Each test
 * must call loadAccounts before asking for the bonus, so that the primary account is known. The
 * primary field picks which account the server names as primary, so a test changes it before
 * loading the accounts.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The primary account's deposit bonus: the info and the bonus list are fetched once and cached,
 * an available bonus the user lacks the BONUS permission for needs verification, the expiry and
 * the received amount are shown as text; a demo account asks the server nothing. The Funds tab's bonus
 * handler puts the loaded state in the tab's flags.
 */
@RunWith(RobolectricTestRunner::class)
class DepositBonusTest {
    private lateinit var server: HttpServer
    /**
     * Incremented per request, so the cache test can tell cached answers from fetched ones.
     */
    private var infoCalls = 0
    private var listCalls = 0

    @Before
    fun setUp() {
        // Ten days ahead, which the test expects to map to ExpirationUrgency.Far.
        val expiry = Instant.now().plus(10, ChronoUnit.DAYS)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/7/accounts") {
            // The PRIMARY placeholder is replaced at request time with the current value of
            // primary.
            it.answer(200, """{"items":[{"id":2,"currency":"USD"},{"id":3,"isDemo":true}],"primaryAccountId":PRIMARY}"""
                .replace("PRIMARY", primary.toString()))
        }
        server.createContext("/api/v1/accounts/2/deposit-bonus") { infoCalls++; it.answer(200, """{"bonusIsAvailable":true,"wasReceived":true}""") }
        server.createContext("/api/v1/accounts/2/deposit-bonus/bonuses") {
            listCalls++
            it.answer(200, """{"expirationDateFull":"$expiry","bonuses":[{"transactionId":5,"bonusAmount":"-12.345","percentage":50}]}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Property initializers run when JUnit constructs the test instance, before setUp, so the
     * handler sees 2 unless a test sets another value.
     */
    private var primary = 2

    /**
     * Returns the accounts repository too, because the caller has to load the accounts before
     * using the interactor.
     */
    private fun interactor(): Pair<BonusInteractor, AccountsRepository> {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val hosts = localHosts(server, AccountsApi::class, DepositBonusApi::class, UserApi2::class, TradingService::class,
            VerificationApi::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val keyValues = PrefsKeyValueStore(context.getSharedPreferences("bonus-test", 0), Json)
        val repository = DepositBonusRepository(apiFactory, keyValues, session)
        // The verification repository shares the session and the API factory with the bonus
        // repository.
        val verification = VerificationRepository(UserLoader(apiFactory, session), session, apiFactory)
        return BonusInteractor(repository, accounts, AndroidResources(context), verification) to accounts
    }

    @Test
    fun receivedBonusIsCachedAndShown() = runBlocking {
        val (bonus, accounts) = interactor()
        accounts.loadAccounts(force = false)

        // The cast fails the test if the state is not a success.
        val state = (bonus.getBonusState(forceRefresh = false) as RequestResult.Success).value
        assertEquals(BonusStatus.NeedsVerification, state.status)
        assertEquals(ExpirationUrgency.Far, state.expirationUrgency)
        assertTrue(state.expirationDateLabel, state.expirationDateLabel.startsWith("Expires on "))
        assertTrue(state.bonusWasReceived)
        // The argument 5 matches the transactionId in the bonus list answer.
        assertEquals(BonusUiAmountWithPercent("Bonus 50%", "-12.34 USD"), bonus.getBonusAmountText(5))
        assertTrue(bonus.hasBonus())
        // A second non-forced call is served from the cache, so each endpoint was still hit only
        // once.
        bonus.getBonusState(forceRefresh = false)
        assertEquals(1 to 1, infoCalls to listCalls)
        // forceRefresh fetches both the info and the list again.
        bonus.getBonusState(forceRefresh = true)
        assertEquals(2 to 2, infoCalls to listCalls)
    }

    @Test
    fun demoAccountHasNoBonusWithoutAsking() = runBlocking {
        // Account 3 is marked isDemo in the accounts answer.
        primary = 3
        val (bonus, accounts) = interactor()
        accounts.loadAccounts(force = false)

        assertEquals(BonusStatus.Unavailable to false, bonus.getBonusAvailability())
        // No bonus info request was sent for the demo account.
        assertEquals(0, infoCalls)
    }

    @Test
    fun fundsTabShowsTheLoadedBonus() = runBlocking {
        val (bonus, accounts) = interactor()
        accounts.loadAccounts(force = false)

        // The handler's result goes through the reducer the same way the Funds tab would apply it.
        val loaded = FundsGetBonusesCommandHandler(bonus).handleCommand(TransactionLoadAction.ForcedReload(false))
        val flags = (StateReducer().reduce(FundsUiState(), loaded).state as FundsUiState).flags
        assertEquals(BonusStatus.NeedsVerification, flags.status)
        assertTrue(flags.bonusWasReceived)
    }
}
