package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.TradeDirection
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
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
 * A position's P&L is its price difference times contract size and volume, converted from the
 * profit currency into the account's through the account's instruments (a direct pair here);
 * a cross rate reads each leg's own quote.
 */
@RunWith(RobolectricTestRunner::class)
class PnlCalculatorTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/instruments/protobuf") {
            it.answer(200, instrumentsAnswer(
                1L,
                symbolInfo("EURUSD") { currencyBase = "EUR"; currencyProfit = "USD" },
                symbolInfo("USDJPY") { currencyBase = "USD"; currencyProfit = "JPY" },
            ))
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The helper takes bid before ask, but Quote's constructor takes ask first, so the two are
     * passed in swapped order here; the percent, dynamics and times are zero or STABLE.
     */
    private fun quote(symbol: String, bid: String, ask: String) = Quote(
        InstrumentSymbol(symbol), BigDecimal(ask), BigDecimal(bid), Quote.Percent(BigDecimal.ZERO, Quote.Dynamic.STABLE),
        0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L,
    )

    /**
     * With a contract size of 100000, a price move of 0.0010 on one lot is 100 in the profit
     * currency, USD.
     */
    private val eurusd = InstrumentResponse(symbol = InstrumentSymbol("EURUSD"), currencyBase = "EUR", currencyProfit = "USD",
        digits = 5, contractSize = BigDecimal("100000"), calcMode = CalculationMode.FOREX)

    /** A calculator over the local server's instruments and accounts that knows the [known] quotes. */
    private fun calculator(vararg known: Quote): PnlCalculator {
        // Each call builds its own stores and calculator, so quotes seeded in one test never reach
        // another.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("pnl", Context.MODE_PRIVATE), json)
        // Stream channels resolve to the loopback server; the user agent is a fixed string.
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, InstrumentsApi::class)) { emptyList<TlsConfig>() }
        // The markets repository loads the instruments answer served in setUp, so it knows EURUSD
        // and USDJPY and their base and profit currencies.
        val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl())
        val gate = StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null)
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { }, gate, MissingIntervalContract.NoOpTracker)
        // The filter accepts every account, so none that the server lists is dropped.
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token") },
            object : AccountFilter { override fun filter(account: Account) = true },
            ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
                localHosts(server, AccountsApi::class)) { emptyList<TlsConfig>() },
        )
        // Quotes go straight into quotesBySymbol under their symbol, so the calculator finds them
        // without a quote stream.
        known.forEach { quotes.quotesBySymbol[it.symbol] = it }
        // TradesChannel gets nulls for both arguments, so this trading stream handler opens no
        // live trades connection in these tests.
        return PnlCalculator(TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts),
            quotes, accounts, markets)
    }

    @Test
    fun buyPnlIsConvertedIntoTheAccountCurrency() = runBlocking {
        val calculator = calculator(quote("EURUSD", "1.1010", "1.1012"), quote("USDJPY", "149.90", "150.00"))

        // A buy is valued at the bid: 1.1010 gives 100 USD, where the ask 1.1012 would give 120
        // USD. Converting at USDJPY's ask gives 100 * 150.00 = 15000.00, where its bid would give
        // 14990.00. BigDecimal equality also checks the scale, so the result must carry two
        // decimals.
        val pnl = calculator.calculatePnl(1, 3, "std", "JPY", eurusd, isSell = false, price = BigDecimal("1.1000"), volume = BigDecimal.ONE)

        // (bid 1.1010 - 1.1000) * 100000 * 1 = 100 USD, at USDJPY's ask 150.00
        assertEquals(BigDecimal("15000.00"), pnl)
    }

    @Test
    fun anotherAccountsPnlIsInItsOwnCurrency() = runBlocking {
        val calculator = calculator(quote("EURUSD", "1.1010", "1.1012"), quote("USDJPY", "149.90", "150.00"))

        // The first call uses a JPY account and the second a different account in USD on the same
        // calculator; 15000.00 from the second would mean the first call's currency was reused.
        calculator.calculatePnl(1, 3, "std", "JPY", eurusd, isSell = false, price = BigDecimal("1.1000"), volume = BigDecimal.ONE)
        val pnl = calculator.calculatePnl(2, 3, "std", "USD", eurusd, isSell = false, price = BigDecimal("1.1000"), volume = BigDecimal.ONE)

        // the same 100 USD on a USD account: no conversion through USDJPY
        assertEquals(BigDecimal("100.00"), pnl)
    }

    /** The position screen's stop loss and take profit checks tell a buy's level below its open price as a loss, above as a profit. */
    @Test
    fun aBuysStopLossIsAPotentialLossAndItsTakeProfitAPotentialProfit() = runBlocking {
        val calculator = calculator(quote("EURUSD", "1.1010", "1.1012"))
        // A buy of 0.10 lots opened at 1.1000 with no stop loss or take profit set.
        val buy = PositionResponse(
            id = 42L, symbol = InstrumentSymbol("EURUSD"), type = TradeDirection.BUY, volume = BigDecimal("0.10"), swap = BigDecimal.ZERO,
            profit = BigDecimal.ZERO, stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1000"), timeCreate = DateValue(0L),
        )
        val account = Account(id = 2, currency = "USD", serverId = 3, server = "std")
        val resources = AndroidResources(ApplicationProvider.getApplicationContext())

        // A stop loss at 1.0950 lies below the open 1.1000: (1.0950 - 1.1000) * 100000 * 0.10 =
        // -50 USD, so the summary carries a minus sign. The cast throws ClassCastException if the
        // handler answers with any other event.
        val stopLoss = QuoteUpdateHandler(resources, calculator).handleCommand(
            PositionCommand.CheckStopLoss(PositionCommand.Level("1.0950", buy, eurusd, account), BigDecimal("1.1010"))) as PositionScreenEvent.LevelChecked
        // A take profit at 1.1050 gives (1.1050 - 1.1000) * 100000 * 0.10 = 50 USD, which is
        // described as a profit.
        val takeProfit = PositionUpdateHandler(resources, calculator).handleCommand(
            PositionCommand.CheckTakeProfit(PositionCommand.Level("1.1050", buy, eurusd, account), BigDecimal("1.1010"))) as PositionScreenEvent.LevelChecked

        // Each summary is passed as the assertion message, so a failure shows the text that was
        // produced.
        assertTrue(stopLoss.summary, stopLoss.summary.startsWith("Potential loss: -"))
        assertTrue(takeProfit.summary, takeProfit.summary.startsWith("Potential profit: "))
    }

    @Test
    fun crossRateLegsReadTheirOwnQuotes() {
        // The cross has two legs: EURUSD used as quoted and USDJPY inverted.
        val cross = InstrumentQuote.Cross(InstrumentQuote.Direct(InstrumentSymbol("EURUSD")), InstrumentQuote.Inverse(InstrumentSymbol("USDJPY")))
        // Quotes are matched to legs in the order symbols() returns them, and !! fails on a leg
        // the map lacks. The assertion uses compareTo, so 0.012 matches however many trailing
        // zeros the rate carries.
        val byLeg = cross.symbols().map { mapOf("EURUSD" to quote("EURUSD", "1.10", "1.20"), "USDJPY" to quote("USDJPY", "100", "125"))[it.value]!! }

        // EURUSD's ask 1.20 times 1 / USDJPY's bid 100
        assertEquals(0, BigDecimal("0.012").compareTo(cross.askRate(byLeg)))
    }
}
