package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The closed position screen on a local server: the closing deal of the primary account is read through
 * TradingRepository and shown with its instrument's digits and the account's currency.
 */
@RunWith(RobolectricTestRunner::class)
class ClosedPositionTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v1/users/7/accounts") {
            it.answer(200, """{"items":[{"id":1,"currency":"USD","name":"std","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
        }
        createContext("/api/v1/instruments/protobuf") { exchange ->
            val answer = instrumentsAnswer(77L, symbolInfo("EURUSD") { digits = 5; ticker = "EUR/USD" })
            val bytes = ByteArrayOutputStream().also { answer.writeTo(it) }.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        createContext("/api/v2/instruments/favorites") { it.answer(200, """{"symbols":[]}""") }
        createContext("/api/secure/trading/v2/trading/closing-deal-by-id") {
            it.answer(200, """{"deal":{"positionId":42,"orderId":43,"symbol":"EURUSD","type":"CLOSING_DEAL_TYPE_SELL",
                |"closeVolume":"0.1","openPrice":"1.1","closePrice":"1.0987654","profit":"12.5","swap":"-0.4",
                |"openCommission":"1.5","closeCommission":"x","openTime":"2026-01-02T03:04:05Z","closeTime":"2026-01-03T03:04:05Z",
                |"stopLoss":"0","takeProfit":"1.05","comment":"tp"}}""".trimMargin())
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theClosingDealIsShownWithTheInstrumentsDigits() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, InstrumentsApi::class, OrderApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", accountId = 7, updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account3) = true
        }, apiFactory)
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("closed-position", Context.MODE_PRIVATE), json)
        val channels =
            ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() }, AppForegroundState { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), apiFactory, channels, session)
        val trading = TradingRepository(
            TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts),
            ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)),
            apiFactory,
        )
        val resources = AndroidResources(context)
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
        assertEquals("EUR/USD Sell 0.10", shown.instrument + " " + shown.volume)
        assertEquals("$12.10" to 1, shown.profit to shown.direction)
        assertEquals("1.10000" to "1.09877", shown.openPrice to shown.closePrice)
        assertEquals("$1.50", shown.commission)
        assertEquals("" to "1.05000", shown.stopLoss to shown.takeProfit)
        assertEquals(42L to 43L, shown.positionId to shown.closeOrderId)
    }
}
