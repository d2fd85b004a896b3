/*
 * Tests the transfer screen's settings and accounts handlers and the Funds tab's balance check
 * against a loopback HttpServer. The server serves the user's accounts, the internal transfer
 * settings of primary account 2, and its partner transfer settings. The mutable fields are read
 * each time a request arrives, so a test steers the answers by changing them, or by swapping a
 * context, before it loads. repositories() builds a fresh AccountsRepository and
 * InternalTransferRepository over that server on every call, and load() runs the settings command
 * through a new handler built on them.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.pellaza.uikit.account.FbsAccountCardModel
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
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Opening the transfer screen: the settings handler loads the accounts and the primary account's
 * transfer settings (from a server on this machine) and offers its own accounts, oldest first,
 * then the partner ones; no destination gives the no-data state, a failed call the error state.
 * Swapping the destination offers them as account cards. The Funds tab's check offers a transfer when
 * the primary account may send internally and another account may receive.
 */
@RunWith(RobolectricTestRunner::class)
class TransferSettingsLoadTest {
    /**
     * lateinit because setUp creates a new server before each test.
     */
    private lateinit var server: HttpServer
    private var internalStatus = 200
    private var accountsStatus = 200
    /**
     * This JSON fragment is pasted after account 1's createdAt; an empty string leaves out the
     * permissions. A set value must start with a comma, as in the Funds tab test.
     */
    private var mainPermissions = ""
    /**
     * The same kind of fragment for primary account 2.
     */
    private var primaryPermissions = ""
    /**
     * Sends from account 2 (balance 10000, shown as "$100.00") to accounts 1 (2550, shown as
     * "$25.50"), 3 and 8. Account 8 does not appear in the account list.
     */
    private var internalBody = """{"accounts":[{"fromAccount":{"accountId":2,"currency":"USD","balance":10000,"login":222},
        "toAccounts":[{"accountId":1,"currency":"USD","balance":2550,"login":111},
                      {"accountId":3,"currency":"USD","balance":0,"login":333},
                      {"accountId":8,"currency":"USD","balance":0,"login":888}]}]}"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Account 3 (created 2020) is older than account 1 (created 2021), so the destinations
        // come out as 3 then 1. Account 1's own balance of 4000 is shown as its "$40.00" bonus
        // info.
        server.createContext("/api/v1/users/7/accounts") { exchange ->
            exchange.answer(accountsStatus, """{"items":[{"id":1,"name":"Main","balance":4000,"login":111,"currency":"USD","createdAt":"2021-03-01T10:00:00Z"$mainPermissions},
                {"id":2,"createdAt":"2019-01-01T10:00:00Z"$primaryPermissions},{"id":3,"name":"Savings","login":333,"createdAt":"2020-06-01T10:00:00+03:00"}],
                "primaryAccountId":2}""")
        }
        // The status is read on every request, so a test can turn this answer into a failure.
        server.createContext("/api/v1/accounts/2/internal-transfers/settings") { exchange ->
            exchange.answer(internalStatus, internalBody)
        }
        // Adds partner account 9, which is offered after the own accounts.
        server.createContext("/api/v1/accounts/2/partner-transfers/settings") { exchange ->
            exchange.answer(200, """{"accounts":[{"fromAccount":{"id":2},"toAccounts":[{"id":9,"currency":"USD","login":999}]}]}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val session = object : AccountStore {
        override fun currentSession() = AuthToken("token", accountId = 2, updatedAt = 7)
    }

    private fun resources() = AndroidResources(ApplicationProvider.getApplicationContext())

    /**
     * Fresh repositories on every call, so accounts cached by one load never carry over to the
     * next.
     */
    private fun repositories(): Pair<AccountsRepository, InternalTransferRepository> {
        val hosts = localHosts(server, AccountsApi::class, TransferApi::class)
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, hosts) { emptyList<TlsConfig>() }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        return accounts to InternalTransferRepository(accounts, apiFactory)
    }

    /**
     * handleCommand is called inside runBlocking, and the command's resulting event is returned.
     */
    private fun load(): TransferScreenEvent = runBlocking {
        val (accounts, transfers) = repositories()
        TransferSettingsCommandHandler(accounts, BonusLogoState(), resources(), session, transfers)
            .handleCommand(TransferSettingsCommand)
    }

    @Test
    fun offersOwnAccountsOldestFirstThenPartnerOnes() {
        val content = (load() as TransferScreenEvent.InitSuccess).state

        // The primary account is the source of the transfer.
        assertEquals(2L, content.fromAccount.id)
        // Account 8 is not among the user's accounts: left out; partner account 9 comes last.
        assertEquals(listOf(3L, 1L, 9L), content.toAccounts.map { it.id })
        // The first destination is preselected.
        assertEquals(content.toAccounts.first(), content.toAccount)
        assertTrue(content.isAccountSelectionAvailable)
        assertEquals("$100.00", content.fromAccount.title)
        // toAccounts[1] is account 1: its subtitle comes from the account list's name, its title
        // from the settings balance 2550, and its bonus info from the list balance 4000.
        assertEquals("Main", content.toAccounts[1].subtitle)
        assertEquals("$25.50", content.toAccounts[1].title)
        assertEquals("$40.00", content.toAccounts[1].bonusInfo)
        // The amount starts at "0", so the transfer button starts disabled.
        assertEquals(ButtonStatus.Disabled, content.buttonStatus)
        assertEquals("0", content.amount.text)
    }

    @Test
    fun noDestinationGivesNoDataAndAFailedCallTheError() {
        // Account 2 has no internal destinations at all.
        internalBody = """{"accounts":[{"fromAccount":{"accountId":2,"currency":"USD"},"toAccounts":[]}]}"""
        // JDK HttpServer refuses a second context with the same path, so the old context has to be
        // removed before it is replaced.
        server.removeContext("/api/v1/accounts/2/partner-transfers/settings")
        server.createContext("/api/v1/accounts/2/partner-transfers/settings") { it.answer(200, """{"accounts":[]}""") }
        val noData = load() as TransferScreenEvent.InitNoData
        assertEquals("You have no other accounts to transfer to.", noData.state.amountLabel)

        // The next load gets a 500 from the internal settings and ends in the error event.
        internalStatus = 500
        assertEquals(TransferScreenEvent.InitError, load())
    }

    @Test
    fun accountsLostWhileTheSettingsLoadLeaveTheTitlesEmpty() = runBlocking {
        // The repositories are built before the context is swapped, so the swap below acts on an
        // accounts repository already in use.
        val (accounts, transfers) = repositories()
        // The accounts are cleared (a sign-out) and then refused while the settings are on their way.
        server.removeContext("/api/v1/accounts/2/internal-transfers/settings")
        // While this request is being served, the accounts are cleared and every later account
        // list call fails.
        server.createContext("/api/v1/accounts/2/internal-transfers/settings") { exchange ->
            accounts.clearAccounts()
            // Only the account list turns to 500 here; the settings body is still returned below.
            accountsStatus = 500
            exchange.answer(200, internalBody)
        }
        val content = (TransferSettingsCommandHandler(accounts, BonusLogoState(), resources(), session, transfers)
            .handleCommand(TransferSettingsCommand) as TransferScreenEvent.InitSuccess).state

        // The same destinations come back in the same order even though the account list is gone.
        assertEquals(listOf(3L, 1L, 9L), content.toAccounts.map { it.id })
        // Without the account list, account 1's name is not available, so its subtitle is empty.
        assertEquals("", content.toAccounts[1].subtitle)
    }

    @Test
    fun swapOffersTheDestinationsAsAccountCards() = runBlocking {
        // No partner accounts, so only the user's own accounts become cards.
        server.removeContext("/api/v1/accounts/2/partner-transfers/settings")
        server.createContext("/api/v1/accounts/2/partner-transfers/settings") { it.answer(200, """{"accounts":[]}""") }
        val (accounts, transfers) = repositories()
        val handler = TransferGetAccountsHandler(accounts, BonusLogoState(), resources(), session, transfers)

        // Each offered account is expected to be an FbsAccountCardModel.
        val cards = (handler.handleCommand(GetAccountsCommand) as TransferScreenEvent.GotAccountsForSelection).accounts
            .map { it as FbsAccountCardModel }

        assertEquals(listOf(3L, 1L), cards.map { it.accountId })
        assertEquals(listOf("Savings", "Main"), cards.map { it.title })
        assertEquals(listOf("333", "111"), cards.map { it.login })
        // Account 1's balance 4000 from the account list is shown as "$40.00".
        assertEquals("$40.00", cards[1].balance)
    }

    @Test
    fun fundsTabOffersTransferWhenAnotherAccountReceivesInternally() = runBlocking {
        // Account 1 may receive internal transfers and primary account 2 may send them, which is
        // the case the check offers a transfer for.
        mainPermissions = ""","permissions":["internalIn"]"""
        primaryPermissions = ""","permissions":["internalOut"]"""
        // A ClockProvider that keeps every default member.
        val check = BalanceCheckHandler(session, repositories().second, object : ClockProvider {})
        assertTrue((check.handleCommand(TransactionLoadAction.Retry) as FundsAction.Filter).visible)

        // With the account list failing, a second check with fresh repositories hides the
        // transfer.
        accountsStatus = 500
        val failed = BalanceCheckHandler(session, repositories().second, object : ClockProvider {})
        assertEquals(false, (failed.handleCommand(TransactionLoadAction.Retry) as FundsAction.Filter).visible)
    }
}
