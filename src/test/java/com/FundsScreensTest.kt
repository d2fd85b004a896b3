package com

import android.app.Activity
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import com.pellaza.transfers.transfer.ui.TransferDestination
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The Funds tab in the running app and the screens it opens: the deposit page (a demo account's top-up sheet), the
 * transfer between accounts (the choice of the receiving account) and a history row's details. The REST calls go to a
 * server on this machine (the app.api.url setting).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FundsScreensTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        demo = false
        activity = startMain()
    }

    @After
    fun tearDown() {
        StartApp.close()
    }

    companion object {
        // The signed-out user (0): account 2 (primary, a demo one when [demo]) can send an internal transfer, accounts 3
        // and 4 can take one.
        private var demo = false
        private val demoDeposits = CopyOnWriteArrayList<String>()
        private val transfers = CopyOnWriteArrayList<String>()
        private val limits = CopyOnWriteArrayList<String>()
        private val histories = CopyOnWriteArrayList<String>()
        private val server = loopbackServer {
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":2,"currency":"USD","balance":10000,"login":222,"isDemo":$demo,"permissions":["internalOut"]},
                    {"id":3,"name":"Savings","currency":"USD","login":333,"permissions":["internalIn"]},
                    {"id":4,"name":"Spare","currency":"USD","login":444,"permissions":["internalIn"]}],"primaryAccountId":2}""")
            }
            createContext("/api/v6/operation-history") {
                if (it.requestURI.path == "/api/v6/operation-history") histories += it.requestURI.query
                it.answer(200, """{"items":[{"id":11,"amount":12345,"scale":100,"currency":"USD","type":"withdrawal","status":"inProgress","createdAt":1000}],"pageAmount":1}""")
            }
            createContext("/api/v6/operation-history/11") {
                it.answer(200, """{"id":11,"type":"withdrawal","direction":"out","status":"new","amount":12345,"amountDivider":100,
                    "currency":"USD","account":2,"createdAt":"2024-01-02T10:00:00Z","updatedAt":"2024-01-02T10:00:00Z"}""")
            }
            createContext("/api/v1/accounts/2/internal-transfers/settings") {
                it.answer(200, """{"accounts":[{"fromAccount":{"accountId":2,"currency":"USD","balance":10000,"login":222,"tariff":"real"},
                    "toAccounts":[{"accountId":3,"currency":"USD","balance":2550,"login":333},
                    {"accountId":4,"currency":"USD","balance":700,"login":444}]}]}""")
            }
            createContext("/api/v1/accounts/2/partner-transfers/settings") { it.answer(200, """{"accounts":[]}""") }
            createContext("/api/v2/users/0/accounts/2/demo-deposit") { exchange ->
                demoDeposits += exchange.requestBody.readBytes().decodeToString()
                exchange.answer(200, "{}")
            }
            // The limits refuse an amount past account 2's $100.00 as the server refuses it.
            createContext("/api/v1/internal-transfers") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                if (exchange.requestURI.path.contains("/limit")) {
                    limits += body
                    if (body.contains("\"amount\":15000")) {
                        exchange.answer(422, """{"mapException":{"code":1,"httpStatus":422,"errors":{"amount":[{"tMessage":"Not enough free funds"}]}}}""")
                    } else {
                        exchange.answer(200, "{}")
                    }
                } else {
                    transfers += body
                    exchange.answer(200, """{"operationId":5}""")
                }
            }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    /** The tab's Deposit opens the payment page (back asks before leaving it), Transfer the transfer between the accounts, a history row its details sheet. */
    @Test
    fun theFundsTabOpensItsScreens() {
        tap("Funds")
        see("Deposit", "Transfer", "+$123.45")
        tap("Deposit")
        see("Deposit")
        assertFalse(shown().contains("Transfer"))
        back(activity)
        tap("Exit")
        tap("Transfer")
        see("Transfer between accounts")
        back(activity)
        tap("+$123.45")
        see("Withdrawal", "123.45 USD")
    }

    /**
     * Transfer: the receiving account's row opens the choice of the accounts that can take the transfer; a picked one
     * closes the choice and becomes the receiving account of the transfer screen.
     */
    @Test
    fun theTransfersReceivingAccountIsChosenFromTheAccountChoice() {
        openTransfer()
        tap("$25.50")
        see("Spare")
        tap("Spare", onTop = true)
        val navigation = activity.navigation
        awaitUntil { StartApp.settle(100); navigation.bottomSheet.backstack.entries.isEmpty() }
        assertTrue(navigation.controller.backstack.entries.last().destination is TransferDestination)
        see("$7.00", "Spare")
        assertFalse(shown().contains("Savings"))
    }

    /**
     * The typed amount (in cents) is checked against the transfer limits as it is typed: one the server refuses shows
     * the server's message under it (Transfer is disabled); Transfer sends one it takes from the sending account to the
     * receiving one and closes the screen saying the transfer is done; the Funds tab then asks for its history again.
     */
    @Test
    fun theTransferIsSentAndARefusedOneSaysWhy() {
        histories.clear()
        openTransfer()
        type("150")
        see("Not enough free funds")
        type("25.5")
        awaitUntil { StartApp.settle(100); limits.size == 2 }
        tap("Transfer")
        awaitUntil { StartApp.settle(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The transfer is done.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("""{"fromAccountId":2,"toAccountId":3,"amount":15000}""", """{"fromAccountId":2,"toAccountId":3,"amount":2550}"""), limits)
        assertEquals(listOf("""{"fromAccountId":2,"toAccountId":3,"amount":2550}"""), transfers)
        assertFalse(activity.navigation.controller.backstack.entries.last().destination is TransferDestination)
        awaitUntil { StartApp.settle(100); histories.size == 2 }
    }

    /** An amount with cents goes out to the cent: 4.35 is sent as 435 cents. */
    @Test
    fun aTransferOfDollarsAndCentsSendsEveryCent() {
        limits.clear()
        transfers.clear()
        try {
            openTransfer()
            type("4.35")
            awaitUntil { StartApp.settle(100); limits.size == 1 }
            tap("Transfer")
            awaitUntil { StartApp.settle(100); transfers.size == 1 }
            assertEquals(listOf("""{"fromAccountId":2,"toAccountId":3,"amount":435}"""), transfers)
        } finally {
            limits.clear()
            transfers.clear()
        }
    }

    /** The transfer screen of the session's account (the transfer settings are asked for it) and its user (0). */
    private fun openTransfer() {
        ((activity.application as App).generatedComponent() as AppComponent).sessionStoreProvider.get()
            .save(AuthToken("a0", accountId = 2, updatedAt = 0))
        tap("Funds")
        tap("Transfer")
    }

    /** A demo account's Add funds opens the demo top-up sheet, whose Add funds sends the amount and says it is there. */
    @Test
    fun aDemoAccountsAddFundsTopsItUp() {
        demo = true
        runBlocking { ((activity.application as App).generatedComponent() as AppComponent).accountRepositoryProvider.get().loadAccounts(true) }
        tap("Funds")
        tap("Add funds")
        see("Top up your demo account with virtual money.")
        type("100")
        tap("Add funds", onTop = true)
        awaitUntil { StartApp.settle(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf("""{"amount":10000}"""), demoDeposits)
        assertEquals("The funds are on your demo account.", ShadowToast.getTextOfLatestToast())
    }
}
