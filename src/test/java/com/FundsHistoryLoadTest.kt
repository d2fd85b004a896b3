/*
 * Checks the Funds tab's data layer against an HttpServer on the loopback interface that serves
 * the accounts list, paged operation history, pending operations and purses. repositories() builds
 * an ApiFactory aimed at that server, loads the accounts so primary account 2 is known, and
 * returns a PurseRepository with the AccountsRepository. Each handler's action is then passed
 * through StateReducer, so the tests assert on the FundsUiState the tab would show rather than on
 * raw responses. The history context answers only for account 2 and for pages still in the map,
 * which lets a test turn a page into a failure.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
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
 * The Funds tab's data (from a server on this machine): the history's pages through PurseRepository
 * into the tab's list (newest first, pending rows marked, an empty page ends the paging, a failed one
 * shows the error row), and the pending deposit / withdrawal totals of the primary account.
 */
@RunWith(RobolectricTestRunner::class)
class FundsHistoryLoadTest {
    /**
     * Created per test on port 0, so the system picks a free port and tests cannot collide.
     */
    private lateinit var server: HttpServer
    /**
     * History bodies keyed by the page number as it appears in the query. Page 1 holds two rows
     * and page 2 is empty, which ends the paging; the map is mutable so a test can remove a page
     * and make the server answer 500.
     */
    private val pages = mutableMapOf(
        "1" to """{"items":[{"id":11,"amount":5000,"scale":100,"currency":"USD","type":"deposit","status":"accepted","createdAt":1000},
            {"id":12,"amount":-2000,"scale":100,"currency":"USD","type":"withdrawal","status":"inProgress","createdAt":3000}],"pageAmount":2}""",
        "2" to """{"items":[],"pageAmount":2}""",
    )

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Account 2 is the only account and the primary one, which the history and summary both
        // rely on.
        server.createContext("/api/v1/users/7/accounts") { exchange ->
            exchange.answer(200, """{"items":[{"id":2,"currency":"USD","createdAt":"2019-01-01T10:00:00Z"}],"primaryAccountId":2}""")
        }
        // The query is split into a name-to-value map. A known page for account 2 gets its body;
        // any other page or account gets a 500. The server picks the longest matching context
        // path, so processing requests go to their own handler below, not to this one.
        server.createContext("/api/v6/operation-history") { exchange ->
            val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val body = pages[query["page"]]
            if (query["accountId"] == "2" && body != null) exchange.answer(200, body) else exchange.answer(500, "{}")
        }
        // Pending operations keyed by account id. Worked: the in-progress 15000 / 100 gives
        // +$150.00 and the new -2050 / 100 gives -$20.50, while the accepted 700 is left out of
        // the totals the summary test expects.
        server.createContext("/api/v6/operation-history/processing") { exchange ->
            exchange.answer(200, """{"2":[{"amount":15000,"scale":100,"currency":"USD","type":"deposit","status":"inProgress"},
                {"amount":700,"scale":100,"currency":"USD","type":"deposit","status":"accepted"},
                {"amount":-2050,"scale":100,"currency":"USD","type":"withdrawal","status":"new"}]}""")
        }
        // The purse list that loading the first history page stores in PurseRepository.
        server.createContext("/api/v1/billing/purse-verification/purses") { it.answer(200, """{"items":[{"id":"p1"}]}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * A fixed session whose account is 2.
     */
    private val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", accountId = 2, updatedAt = 7)
    }

    private fun repositories(): Pair<PurseRepository, AccountsRepository> = runBlocking {
        val hosts = localHosts(server, AccountsApi::class, OperationHistoryApi::class, TransactionApi::class)
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() }
        // A filter that accepts every account, so account 2 is never dropped.
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        // Loaded once here, so both handlers find account 2 already in the repository when they
        // run.
        accounts.loadAccounts(false)
        PurseRepository(apiFactory, session) to accounts
    }

    /**
     * The cast fixes the reducer's generic result to the Funds types so .state is a FundsUiState;
     * type arguments are erased at run time, hence the unchecked suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(state: FundsUiState, action: FundsAction) =
        (StateReducer().reduce(state, action) as ReducerResult<FundsUiState, TransactionLoadAction, Any>).state

    @Test
    fun historyPagesFillTheTabsListUntilAnEmptyPage() = runBlocking {
        val (purses, accounts) = repositories()
        val handler = FundsTransactionsPagingCommandHandler(
            purses, accounts, AndroidResources(ApplicationProvider.getApplicationContext()), object : ClockProvider {},
        )
        // Setup(false) is reduced first, giving the starting state that both first-page loads
        // build on.
        val start = reduce(FundsUiState(), FundsAction.Setup(false))

        // Page 1 with no earlier items. Worked: row 12 (createdAt 3000) comes before row 11
        // (createdAt 1000); -2000 / 100 reads -$20.00 and 5000 / 100 reads +$50.00; only the
        // in-progress withdrawal is marked PENDING_BY_FBS. A non-empty page leaves the status
        // Loading.
        val first = reduce(start, handler.handleCommand(TransactionLoadAction.LoadTransactions(1, emptyList(), false)))
        val loaded = first.content as FundsUiState.Content.Loaded
        assertEquals(listOf(12L, 11L), loaded.items.map { it.id })
        assertEquals(listOf("-$20.00", "+$50.00"), loaded.items.map { it.title })
        assertEquals(listOf(OrderStatus.Kind.PENDING_BY_FBS, null), loaded.items.map { it.status })
        assertEquals(FundsUiState.Content.Loaded.Status.Loading, loaded.status)
        // The first page also refreshed the cached purses.
        assertEquals(RequestResult.Success(listOf(OrderUpdate("p1"))), purses.fetchPurses(false))

        // Page 2 is empty; with page 1's rows passed in as the earlier items, the status becomes
        // No.
        val last = reduce(first, handler.handleCommand(TransactionLoadAction.LoadTransactions(2, loaded.items, false)))
        assertEquals(FundsUiState.Content.Loaded.Status.No, (last.content as FundsUiState.Content.Loaded).status)

        // With page 1 gone the server answers 500, and the failed first page reduces from the
        // starting state to Content.Empty.
        pages.remove("1")
        val failed = reduce(start, handler.handleCommand(TransactionLoadAction.LoadTransactions(1, emptyList(), true)))
        assertEquals(FundsUiState.Content.Empty, failed.content)
    }

    @Test
    fun summaryTotalsThePrimaryAccountsPendingDepositsAndWithdrawals() = runBlocking {
        val (purses, accounts) = repositories()
        // Start makes the handler fetch the pending operations; the totals come from account 2's
        // list, the primary account.
        val action = BalanceSummaryHandler(purses, accounts).handleCommand(TransactionLoadAction.Start)

        val summary = reduce(FundsUiState(), action).summary
        assertEquals(FundsUiState.Summary(pendingDeposit = "+$150.00", pendingWithdrawal = "-$20.50"), summary)
    }
}
