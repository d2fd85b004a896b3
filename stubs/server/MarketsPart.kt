// A stand-in of the app's servers for runs on this machine: the markets part. The instrument catalogue (catalogue.json
// in the data folder), favourites per account, the instruments' info, and walked prices served over the quotes stream,
// candles and high-low (gRPC candlestick.MobileService, with the app's own method descriptors and messages).
package server

import com.FavoriteInstrumentsResponse
import com.InstrumentScheduleData
import com.MarketCacheProto
import com.MarketDataProto
import com.MarketDataProto.CandlestickInterval
import com.MarketDataProto.CompareResult
import com.MobileServiceClient
import com.ModifyInstrumentInFavoriteRequest
import com.QuotesApi
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.FolderResponse
import com.dorledor.data.markets.model.FoldersListResponse
import com.dorledor.data.markets.model.InstrumentFolderId
import io.grpc.ServerServiceDefinition
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.json.double

/** An instrument of the catalogue; [sessions] are its weekly trading ranges (minutes from midnight UTC, end excluded). */
class Instrument(
    val symbol: String,
    val ticker: String,
    val description: String,
    val digits: Int,
    val contractSize: String,
    val volumeStep: Long,
    val lotsMin: Long,
    val lotsMax: Long,
    val stopsLevel: Long,
    val margin: String,
    val marginInitial: String,
    val calcMode: String,
    val currencyBase: String,
    val currencyProfit: String,
    val sessions: Map<DayOfWeek, List<IntRange>>,
    val price: Double,
    val spread: Int,
    val swapLong: String,
    val swapShort: String,
) {
    val point: Double get() = Math.pow(10.0, -digits.toDouble())

    /** Whether the market is open at [time] (epoch ms). */
    fun isOpen(time: Long): Boolean {
        val at = Instant.ofEpochMilli(time).atOffset(ZoneOffset.UTC)
        val minute = at.hour * 60 + at.minute
        return sessions[at.dayOfWeek].orEmpty().any { minute >= it.first && minute < it.last }
    }
}

/** The catalogue file: folders (id, name, symbols) and the instruments. */
class Catalogue(val folders: List<FolderResponse>, val instruments: List<Instrument>) {
    val bySymbol = instruments.associateBy { it.symbol }

    companion object {
        fun read(file: File): Catalogue {
            val root = Json.parseToJsonElement(file.readText()).jsonObject
            val sessions = root.getValue("sessions").jsonObject.mapValues { (_, days) ->
                days.jsonObject.entries.associate { (day, ranges) ->
                    DayOfWeek.valueOf(day) to ranges.jsonArray.map { it.jsonArray[0].jsonPrimitive.int..it.jsonArray[1].jsonPrimitive.int }
                }
            }
            val folders = root.getValue("folders").jsonArray.map { it.jsonObject }.map { folder ->
                FolderResponse(InstrumentFolderId(folder.text("id")), folder.text("name"),
                    folder.getValue("symbols").jsonArray.map { InstrumentSymbol(it.jsonPrimitive.content) })
            }
            val instruments = root.getValue("instruments").jsonArray.map { it.jsonObject }.map {
                Instrument(it.text("symbol"), it.text("ticker"), it.text("description"), it.getValue("digits").jsonPrimitive.int,
                    it.text("contractSize"), it.getValue("volumeStep").jsonPrimitive.long, it.getValue("lotsMin").jsonPrimitive.long,
                    it.getValue("lotsMax").jsonPrimitive.long, it.getValue("stopsLevel").jsonPrimitive.long, it.text("margin"),
                    it["marginInitial"]?.jsonPrimitive?.content ?: "0", it.text("calcMode"), it.text("currencyBase"),
                    it.text("currencyProfit"), sessions.getValue(it.text("sessions")), it.getValue("price").jsonPrimitive.double,
                    it.getValue("spread").jsonPrimitive.int, it.text("swapLong"), it.text("swapShort"))
            }
            return Catalogue(folders, instruments)
        }

        private fun JsonObject.text(name: String): String = getValue(name).jsonPrimitive.content
    }
}

/**
 * The catalogue's prices: each instrument's bid walks a bounded random step per tick (every 0.5 to 1 s, real time, on
 * a daemon thread) while its market is open; the ask is the bid plus the instrument's spread. The history is kept as
 * minute bars of the bid (seeded at the start with a walked past back to the start of the UTC day four days ago), from
 * which candles of any interval and the high-low are computed.
 */
class PriceWalk(val catalogue: Catalogue) : Prices {
    /** A minute bar of the bid: start time (epoch ms). */
    class Bar(val time: Long, val open: Double, var high: Double, var low: Double, var close: Double)

    private inner class Walked(val instrument: Instrument) {
        var bid = instrument.price
        var ask = bid + instrument.spread * instrument.point
        var time = 0L
        var askTrend = CompareResult.EQ
        var bidTrend = CompareResult.EQ
        val bars = ArrayList<Bar>()
        /** The UTC day of the last step and its first price. */
        var day = 0L
        var dayOpen = bid

        /** One step at [at]: a random move of up to 0.015 % of the start price, pulled back towards it, kept within 5 %. */
        fun step(at: Long) {
            val start = instrument.price
            val moved = bid + random.nextDouble(-1.0, 1.0) * start * 0.00015 + (start - bid) * 0.01
            val newBid = round(moved.coerceIn(start * 0.95, start * 1.05))
            val newAsk = round(newBid + instrument.spread * instrument.point)
            bidTrend = compare(newBid, bid)
            askTrend = compare(newAsk, ask)
            bid = newBid
            ask = newAsk
            time = at
            if (dayStart(at) != day) {
                day = dayStart(at)
                dayOpen = bid
            }
            val minute = at - Math.floorMod(at, MINUTE)
            val last = bars.lastOrNull()
            if (last != null && last.time == minute) {
                last.high = maxOf(last.high, bid)
                last.low = minOf(last.low, bid)
                last.close = bid
            } else {
                bars += Bar(minute, bid, bid, bid, bid)
            }
        }

        fun round(price: Double) = BigDecimal(price).setScale(instrument.digits, RoundingMode.HALF_UP).toDouble()

        fun compare(now: Double, before: Double) = if (now > before) CompareResult.GT else if (now < before) CompareResult.LT else CompareResult.EQ
    }

    // Java's, not Kotlin's Random: Kotlin's default asks for android.os.Build's SDK version, which fails where the start
    // makes the server (before Robolectric has set Android up).
    private val random = java.util.Random()
    private val walked = catalogue.instruments.associate { it.symbol to Walked(it) }
    private val listeners = CopyOnWriteArrayList<(Quote) -> Unit>()

    init {
        val now = System.currentTimeMillis()
        var at = LocalDate.now(ZoneOffset.UTC).minusDays(4).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        while (at < now) {
            walked.values.forEach { if (it.instrument.isOpen(at)) it.step(at) }
            at += 10_000
        }
        walked.values.forEach { it.time = now }
    }

    /** Starts the ticks on a daemon thread. */
    fun start(): PriceWalk = apply {
        Thread({
            while (true) {
                Thread.sleep(500L + random.nextLong(500L))
                val now = System.currentTimeMillis()
                for (w in walked.values) {
                    if (!w.instrument.isOpen(now)) continue
                    val quote = synchronized(w) {
                        w.step(now)
                        Quote(w.instrument.symbol, w.bid, w.ask, now)
                    }
                    listeners.forEach { it(quote) }
                }
            }
        }, "stand-in price walk").apply { isDaemon = true }.start()
    }

    override fun quote(symbol: String): Quote? = walked[symbol]?.let { synchronized(it) { Quote(symbol, it.bid, it.ask, it.time) } }

    override fun contractSize(symbol: String): Double = catalogue.bySymbol[symbol]?.contractSize?.toDouble() ?: 0.0

    override fun digits(symbol: String): Int = catalogue.bySymbol[symbol]?.digits ?: 0

    override fun onTick(listener: (Quote) -> Unit) {
        listeners += listener
    }

    fun removeListener(listener: (Quote) -> Unit) {
        listeners -= listener
    }

    /** The quotes stream's message of [symbol]: bid, ask, the day's change % (from the day's first price) and the trends. */
    fun snapshot(symbol: String): MarketDataProto.QuoteWrapper? {
        val w = walked[symbol] ?: return null
        val snapshot = MarketDataProto.QuoteSnapshot.DEFAULT_INSTANCE.toBuilder()
        synchronized(w) {
            // No step today yet (a closed market): the price has not moved today.
            val dayOpen = if (w.day == dayStart(System.currentTimeMillis())) w.dayOpen else w.bid
            snapshot.symbol = symbol
            snapshot.priceChange = text(w.ask, w.instrument.digits)
            snapshot.volumeBuy = text(w.bid, w.instrument.digits)
            snapshot.askChange = text((w.bid - dayOpen) / dayOpen * 100, 2)
            snapshot.timestamp = 0L
            snapshot.trend = w.askTrend.getNumber()
            snapshot.direction = w.bidTrend.getNumber()
            snapshot.volume = w.time
        }
        snapshot.bitField = 0xff
        val wrapper = MarketDataProto.QuoteWrapper.DEFAULT_INSTANCE.toBuilder()
        wrapper.quote = snapshot.buildPartial()
        wrapper.bitField = 1
        return wrapper.buildPartial()
    }

    /**
     * Candles of [symbol] at [interval]: up to [limit] (at most 300) buckets starting before [offset] (epoch s; 0 = up to
     * now), newest first, and the start (ms) of the oldest one sent when older ones remain (else 0).
     */
    fun candles(symbol: String, interval: CandlestickInterval, offset: Long, limit: Long): MarketDataProto.QuoteHistoryCandlesticks {
        val bars = walked[symbol]?.let { w -> synchronized(w) { w.bars.map { Bar(it.time, it.open, it.high, it.low, it.close) } } }.orEmpty()
        val buckets = aggregate(bars.filter { offset == 0L || it.time < offset * 1000 }, interval)
        val count = limit.coerceIn(1, 300).toInt()
        val page = buckets.takeLast(count).reversed()
        return MarketDataProto.QuoteHistoryCandlesticks().also { answer ->
            answer.bars = page.map { bar ->
                MarketDataProto.OhlcBar().also {
                    it.timestamp = bar.time
                    it.open = bar.open
                    it.high = bar.high
                    it.low = bar.low
                    it.close = bar.close
                }
            }
            answer.nextOffset = if (buckets.size > count) page.last().time else 0L
        }
    }

    /** The last [count] candles of [symbol] whose interval lasts [periodMs] (a month: 30 days), oldest first, cut as [candles] cuts them. */
    override fun bars(symbol: String, periodMs: Long, count: Int): List<server.Bar> {
        val interval = CandlestickInterval.entries.firstOrNull { it != CandlestickInterval.UNRECOGNIZED && length(it) == periodMs } ?: return emptyList()
        val bars = walked[symbol]?.let { w -> synchronized(w) { w.bars.map { Bar(it.time, it.open, it.high, it.low, it.close) } } }.orEmpty()
        return aggregate(bars, interval).takeLast(count).map { server.Bar(it.time, it.open, it.high, it.low, it.close) }
    }

    private fun length(interval: CandlestickInterval): Long = when (interval) {
        CandlestickInterval.MIN5 -> 5 * MINUTE
        CandlestickInterval.MIN15 -> 15 * MINUTE
        CandlestickInterval.MIN30 -> 30 * MINUTE
        CandlestickInterval.HR1 -> 60 * MINUTE
        CandlestickInterval.HR4 -> 240 * MINUTE
        CandlestickInterval.D1 -> DAY
        CandlestickInterval.W1 -> 7 * DAY
        CandlestickInterval.M1 -> 30 * DAY
        else -> MINUTE
    }

    /** The high, low and open of the 5 minutes, the hour and the UTC day that [now] (epoch s) falls in. */
    fun highLow(symbol: String, now: Long): MarketDataProto.Candlesticks {
        val w = walked[symbol]
        val at = (if (now > 0) now * 1000 else System.currentTimeMillis())
        fun series(start: Long): MarketDataProto.Candlesticks.CandlestickSeries {
            val (bars, bid) = w?.let { synchronized(it) { it.bars.filter { bar -> bar.time in start..at } to it.bid } } ?: (emptyList<Bar>() to 0.0)
            val digits = w?.instrument?.digits ?: 0
            val builder = MarketDataProto.Candlesticks.CandlestickSeries.DEFAULT_INSTANCE.toBuilder()
            builder.meta = com.google.protobuf.Timestamp.newBuilder().setSeconds(start / 1000).build()
            builder.label = text(bars.maxOfOrNull { it.high } ?: bid, digits)
            builder.group = text(bars.minOfOrNull { it.low } ?: bid, digits)
            builder.unit = text(bars.firstOrNull()?.open ?: bid, digits)
            builder.bitField = 0xf
            return builder.buildPartial()
        }
        return MarketDataProto.Candlesticks().also {
            it.min5 = series(at - Math.floorMod(at, 5 * MINUTE))
            it.min60 = series(at - Math.floorMod(at, 60 * MINUTE))
            it.extra = series(dayStart(at))
        }
    }

    private fun aggregate(bars: List<Bar>, interval: CandlestickInterval): List<Bar> {
        val buckets = ArrayList<Bar>()
        for (bar in bars) {
            val start = bucketStart(bar.time, interval)
            val last = buckets.lastOrNull()
            if (last != null && last.time == start) {
                last.high = maxOf(last.high, bar.high)
                last.low = minOf(last.low, bar.low)
                last.close = bar.close
            } else {
                buckets += Bar(start, bar.open, bar.high, bar.low, bar.close)
            }
        }
        return buckets
    }

    private fun bucketStart(time: Long, interval: CandlestickInterval): Long = when (interval) {
        CandlestickInterval.MIN5 -> time - Math.floorMod(time, 5 * MINUTE)
        CandlestickInterval.MIN15 -> time - Math.floorMod(time, 15 * MINUTE)
        CandlestickInterval.MIN30 -> time - Math.floorMod(time, 30 * MINUTE)
        CandlestickInterval.HR1 -> time - Math.floorMod(time, 60 * MINUTE)
        CandlestickInterval.HR4 -> time - Math.floorMod(time, 240 * MINUTE)
        CandlestickInterval.D1 -> dayStart(time)
        CandlestickInterval.W1 -> dayStart(time) - Math.floorMod(Math.floorDiv(time, DAY) - 4, 7L) * DAY
        CandlestickInterval.M1 -> Instant.ofEpochMilli(time).atOffset(ZoneOffset.UTC).toLocalDate().withDayOfMonth(1)
            .atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        else -> time - Math.floorMod(time, MINUTE)
    }

    private fun dayStart(time: Long) = time - Math.floorMod(time, DAY)

    private fun text(value: Double, digits: Int) = BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString()

    companion object {
        const val MINUTE = 60_000L
        const val DAY = 24 * 60 * MINUTE
    }
}

/** The markets part: instruments, folders, info, favourites per account; the quotes stream, candles and high-low. */
object MarketsPart : ServerPart {
    override fun install(server: StandInServer) {
        val catalogue = Catalogue.read(File(server.dataDir, "catalogue.json"))
        val walk = PriceWalk(catalogue)
        server.prices = walk
        val updatedAt = System.currentTimeMillis()
        // Account id to its favourite symbols, in the order they were added.
        val favourites = ConcurrentHashMap<Long, MutableSet<String>>()

        // The same catalogue for every server and group; always all of it (an empty list would mean "use your cache").
        server.route("GET", "v1/instruments/protobuf") { _ ->
            val now = System.currentTimeMillis()
            protoReply(MarketCacheProto.SymbolInfoBatch().apply {
                symbols = catalogue.instruments.map { it.symbolInfo(now) }
                this.updatedAt = updatedAt
            })
        }
        server.route("GET", "v1/instruments/by-folders") { _ -> server.reply(FoldersListResponse(catalogue.folders, updatedAt)) }
        server.route("GET", "v1/instruments/info") { call ->
            val instrument = catalogue.bySymbol[call.query["symbol"]] ?: throw HttpError(404)
            server.reply(instrument.info())
        }

        server.route("GET", "v2/instruments/favorites") { call ->
            val account = call.server.state.accountOf(call.user(), call.query["accountId"]?.toLongOrNull() ?: throw HttpError(400))
            server.reply(FavoriteInstrumentsResponse(favourites[account.id].orEmpty().toList().map(::InstrumentSymbol)))
        }
        server.route("POST", "v1/instruments/favorites") { call ->
            val request = call.body<ModifyInstrumentInFavoriteRequest>()
            val account = call.server.state.accountOf(call.user(), request.accountId)
            if (request.symbol.value !in catalogue.bySymbol) throw HttpError(404)
            favourites.computeIfAbsent(account.id) { java.util.Collections.synchronizedSet(LinkedHashSet()) } += request.symbol.value
            Reply(200, "{}")
        }
        server.route("DELETE", "v2/instruments/favorites") { call ->
            val account = call.server.state.accountOf(call.user(), call.query["accountId"]?.toLongOrNull() ?: throw HttpError(400))
            favourites[account.id]?.remove(call.query["symbol"])
            Reply(200, "{}")
        }

        server.grpc(ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(MobileServiceClient.quotesStreamV2Method, ServerCalls.asyncBidiStreamingCall { answers -> quotesStream(server, walk, answers) })
            .addMethod(QuotesApi.historyMethod, ServerCalls.asyncUnaryCall { request, answer ->
                val interval = CandlestickInterval.entries.firstOrNull { it != CandlestickInterval.UNRECOGNIZED && it.number == request.interval }
                    ?: CandlestickInterval.MIN1
                server.log("gRPC GetCandlesticksV1 ${request.getSymbol()} $interval offset ${request.offset} limit ${request.limit}")
                answer.onNext(walk.candles(request.getSymbol(), interval, request.offset, request.limit))
                answer.onCompleted()
            })
            .addMethod(QuotesApi.highLowMethod, ServerCalls.asyncUnaryCall { request, answer ->
                server.log("gRPC GetHighLowV1 ${request.getSymbol()} at ${request.serverId}")
                answer.onNext(walk.highLow(request.getSymbol(), request.serverId))
                answer.onCompleted()
            })
            .build())
        walk.start()
    }

    /** One quotes stream: each symbol set the client sends replaces its subscription and is answered at once; then every tick of a subscribed symbol. */
    private fun quotesStream(server: StandInServer, walk: PriceWalk, answers: StreamObserver<MarketDataProto.QuoteWrapper>): StreamObserver<MarketDataProto.SymbolsList> {
        val subscribed = java.util.concurrent.atomic.AtomicReference(emptySet<String>())
        lateinit var listener: (Quote) -> Unit
        fun send(symbol: String) = synchronized(answers) {
            try {
                walk.snapshot(symbol)?.let(answers::onNext)
            } catch (e: Exception) {
                walk.removeListener(listener)
            }
        }
        listener = { quote -> if (quote.symbol in subscribed.get()) send(quote.symbol) }
        walk.onTick(listener)
        (answers as ServerCallStreamObserver).setOnCancelHandler {
            server.log("gRPC QuotesStreamV2 cancelled")
            walk.removeListener(listener)
        }
        return object : StreamObserver<MarketDataProto.SymbolsList> {
            override fun onNext(request: MarketDataProto.SymbolsList) {
                server.log("gRPC QuotesStreamV2 ${request.symbols.toList()}")
                subscribed.set(request.symbols.toSet())
                request.symbols.forEach(::send)
            }

            override fun onError(t: Throwable) {
                walk.removeListener(listener)
            }

            override fun onCompleted() {
                walk.removeListener(listener)
                synchronized(answers) { answers.onCompleted() }
            }
        }
    }

    /** The catalogue entry as the instruments answer's SymbolInfo; a market outside its sessions now is "DISABLED". */
    private fun Instrument.symbolInfo(now: Long) = MarketCacheProto.SymbolInfo().also {
        it.symbol = symbol
        it.ticker = ticker
        it.description = description
        it.digits = digits.toLong()
        it.contractSize = contractSize
        it.volumeStep = volumeStep
        it.stopsLevel = stopsLevel
        it.marginInitialBuy = margin
        it.marginInitialSell = margin
        it.lotsMin = lotsMin.toString()
        it.lotsMax = lotsMax.toString()
        it.tradeMode = if (isOpen(now)) "" else "DISABLED"
        it.currencyBase = currencyBase
        it.currencyProfit = currencyProfit
        it.calcMode = calcMode
        it.marginMaintenanceBuy = margin
        it.marginMaintenanceSell = margin
        it.tickSize = BigDecimal.ONE.movePointLeft(digits).toPlainString()
        it.marginInitial = marginInitial
    }

    /** The info tab's answer: the contract's terms and the weekly sessions. */
    private fun Instrument.info() = InstrumentScheduleData(
        description = description,
        executionType = InstrumentScheduleData.ExecutionType.MARKET,
        contractSize = contractSize.toDouble(),
        marginCurrency = if (calcMode == "FOREX") currencyBase else currencyProfit,
        swapType = InstrumentScheduleData.SwapType.POINTS,
        tripleSwapDay = InstrumentScheduleData.WeekDay.WEDNESDAY,
        swapLong = swapLong,
        swapShort = swapShort,
        sessions = DayOfWeek.entries.mapNotNull { day ->
            sessions[day]?.let { ranges ->
                InstrumentScheduleData.Session(InstrumentScheduleData.WeekDay.valueOf(day.name), ranges.map { InstrumentScheduleData.Range(it.first, it.last) })
            }
        },
    )
}
