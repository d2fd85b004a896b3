/*
 * Shows ClosedPositionViewModel turning one closing deal from a loopback trading server into
 * formatted fields. LocalTrading supplies the context, JSON, API factory, accounts, preferences
 * and markets, and TradingRepository reads the deal through them. loadAccounts must run before the
 * view model is built so the primary account is known. The test waits for Success and compares
 * each formatted field with the served deal.
 */
package com

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The closed position screen on a local server: the closing deal of the primary account is read through
 * TradingRepository and shown with its instrument's digits and the account's currency.
 */
@RunWith(RobolectricTestRunner::class)
class ClosedPositionTest {
    /**
     * One closing deal whose numbers feed the assertions: profit 12.5 and swap -0.4, a close
     * commission that is not a number, and a stop loss of 0.
     */
    private val server = tradingServer {
        createContext("/api/secure/trading/v2/trading/closing-deal-by-id") {
            it.answer(200, """{"deal":{"positionId":42,"orderId":43,"symbol":"EURUSD","type":"CLOSING_DEAL_TYPE_SELL",
                |"closeVolume":"0.1","openPrice":"1.1","closePrice":"1.0987654","profit":"12.5","swap":"-0.4",
                |"openCommission":"1.5","closeCommission":"x","openTime":"2026-01-02T03:04:05Z","closeTime":"2026-01-03T03:04:05Z",
                |"stopLoss":"0","takeProfit":"1.05","comment":"tp"}}""".trimMargin())
        }
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theClosingDealIsShownWithTheInstrumentsDigits() = runBlocking {
        val local = LocalTrading(server, "closed-position", OrderApi::class)
        val context = local.context
        val json = local.json
        val apiFactory = local.apiFactory
        val accounts = local.accounts
        val prefs = local.prefs
        val markets = local.markets
        val trading = TradingRepository(
            TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts),
            ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)),
            apiFactory,
        )
        val resources = AndroidResources(context)
        // Loads the accounts before the view model exists, so the account's currency is there for
        // the init handler.
        accounts.loadAccounts(force = true)

        val viewModel = ClosedPositionViewModel(
            SavedStateHandle(mapOf("closed_position_id" to 42L)),
            ClosedPositionApi(),
            ClosedPositionInitHandler(trading, markets, AppContainer(accounts), resources, PriceFormatter),
            ClosedPositionProvider(object : Analytics {
                override fun setUserId(userId: String?) {}
                override fun trackEvent(name: String, params: Map<String, *>) {}
            }),
            ClosedPositionNavigator(NavigationState(), ToastNotifier(context), resources),
        )
        awaitUntil { viewModel.store.state.value is PositionUiState.Success }

        val shown = viewModel.store.state.value as PositionUiState.Success
        // The volume "0.1" is shown with two decimals.
        assertEquals("EUR/USD Sell 0.10", shown.instrument + " " + shown.volume)
        // 12.5 + (-0.4) = 12.10, so the shown profit includes the swap.
        assertEquals("$12.10" to 1, shown.profit to shown.direction)
        // Prices take five decimals: 1.1 becomes 1.10000, and 1.0987654 rounds to 1.09877.
        assertEquals("1.10000" to "1.09877", shown.openPrice to shown.closePrice)
        // Only the open commission of 1.5 shows, because the close commission "x" adds nothing.
        assertEquals("$1.50", shown.commission)
        // A stop loss of "0" is shown as an empty string.
        assertEquals("" to "1.05000", shown.stopLoss to shown.takeProfit)
        assertEquals(42L to 43L, shown.positionId to shown.closeOrderId)
    }
}
