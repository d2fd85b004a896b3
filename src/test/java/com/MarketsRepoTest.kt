/*
 * Tests MarketsRepo's instrument list against a loopback HTTP server. Its protobuf endpoint
 * records each request's updatedAt value. It answers EURUSD only when asked since "0", and
 * otherwise sends an empty batch stamped 77. The favourites endpoint names EURUSD only for account
 * 5. Each call to repository() builds a new repository over the same preferences file and the
 * app's cache directory, so a second repository sees what the first one stored. The server is
 * created and started before each test and stopped after it.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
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
 * The instrument list is fetched as protobuf and cached in a file with its timestamp; a later
 * answer that is empty with the same timestamp means "unchanged", and the list comes from the file.
 */
@RunWith(RobolectricTestRunner::class)
class MarketsRepoTest {
    private lateinit var server: HttpServer
    /**
     * Holds the updatedAt value of each request in arrival order, or null when the query lacks
     * one; the first test expects exactly "0" and then "77".
     */
    private val askedSince = mutableListOf<String?>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port and backlog 0 takes the default, bound to
        // loopback only.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/instruments/protobuf") { exchange ->
            val since = exchange.requestURI.query.split("&").firstOrNull { it.startsWith("updatedAt=") }?.substringAfter("=")
            askedSince += since
            // Only a first fetch, asked since "0", gets the full list; any other stamp gets the
            // same stamp 77 with no symbols, which is the "unchanged" answer.
            val answer = if (since == "0") {
                instrumentsAnswer(77L, symbolInfo("EURUSD") { digits = 5; contractSize = "100000"; tradeMode = "DISABLED" })
            } else {
                instrumentsAnswer(77L)
            }
            exchange.answer(200, answer)
        }
        server.createContext("/api/v2/instruments/favorites") { exchange ->
            val favourites = if (exchange.requestURI.query == "accountId=5") "[\"EURUSD\"]" else "[]"
            exchange.answer(200, "{\"symbols\":$favourites}")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Each call builds its parts anew over the shared "markets" preferences and the cache
     * directory, so stored state carries from one repository to the next within a test.
     */
    private fun repository(): MarketsRepo {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("markets", Context.MODE_PRIVATE), json)
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, InstrumentsApi::class)) { emptyList<TlsConfig>() }
        return MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl())
    }

    @Test
    fun unchangedListIsReadFromTheFileCache() = runBlocking {

        // The first repository asks since 0 and gets EURUSD stamped 77, which it keeps in the file
        // cache.
        val fresh = (repository().getInstruments(3, "std") as FetchResult.FetchSuccess).value.instruments
        // The second, new repository sends 77; the empty answer with that same stamp makes it read
        // the list from the file instead.
        val cached = (repository().getInstruments(3, "std") as FetchResult.FetchSuccess).value.instruments

        assertEquals(listOf("0", "77"), askedSince)
        assertEquals(fresh, cached)
        assertEquals("EURUSD", cached.single().symbol.value)
        // The protobuf string DISABLED maps to MarketType.DISABLED and "100000" becomes a
        // BigDecimal, and both must come back intact from the file.
        assertEquals(MarketType.DISABLED, cached.single().tradeMode)
        assertEquals(BigDecimal("100000"), cached.single().contractSize)
    }

    @Test
    fun instrumentsCarryTheAccountsFavouriteFlags() = runBlocking {
        val list = (repository().getInstrumentsAndFavorites(3, "std", 5) as FetchResult.FetchSuccess).value

        // Account 5 is the one the favourites endpoint answers with EURUSD, so the single
        // instrument comes back flagged.
        assertEquals(listOf("EURUSD" to true), list.map { it.instrument.symbol.value to it.isFavorite })
    }
}

/** The markets protobuf answer of the instruments endpoint (the message's fields set directly). */
internal fun instrumentsAnswer(updatedAt: Long, vararg instruments: MarketCacheProto.SymbolInfo) =
    MarketCacheProto.SymbolInfoBatch().apply {
        // With no instruments passed, the batch carries only the stamp, which is the shape the
        // repository treats as unchanged.
        symbols = instruments.toList()
        this.updatedAt = updatedAt
    }

internal fun symbolInfo(symbol: String, fields: MarketCacheProto.SymbolInfo.() -> Unit = {}) =
    MarketCacheProto.SymbolInfo().apply {
        this.symbol = symbol
        // Runs after symbol is set, so a fields block could still overwrite the symbol.
        fields()
    }
