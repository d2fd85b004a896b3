/*
 * Loads instruments, trading sessions and instrument folders for a server or account and account
 * group, and keeps a copy of each on disk. For each data set, the stored timestamp is sent with
 * the request. An empty reply carrying the same timestamp reuses the file in fileCache. Any other
 * reply overwrites the file, and its timestamp is then saved in cacheStore. Per-account
 * AccountCache maps merge instruments with favorite flags, which getInstrumentsAndFavorites fills
 * by calling getInstruments and then loadFavorites. addFavorite and removeFavorite update those
 * maps and emit on favoriteChangesFlow. Sentry transactions, Tracing spans, requestStatuses and
 * appendDebugLog record each stage's outcome.
 */
package com

import com.MarketCacheProto.InstrumentBatch as TradingSessionsResponse
import com.MarketCacheProto.SymbolInfoBatch as InstrumentsResponse
import com.DateValue as Timestamp
import com.FetchResult as DataResult
import com.KeyValueStore as PreferenceStore
import com.PrefixedStorage as KeyedPreferenceStore
import com.SpanFactory as Tracing
import com.dorledor.data.instruments.model.InstrumentSymbol
import io.grpc.ManagedChannel
import com.dorledor.data.markets.model.InstrumentFolder
import com.dorledor.data.markets.model.InstrumentFolderId
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * All calls share the plain maps accountCaches, debugLog and requestStatuses. A timestamp in
 * cacheStore is only read when its file in fileCache exists, so the two must be written in step.
 */
class MarketsRepo(
    qd: PreferenceStore,
    val json: Json,
    val fileCache: FileStore,
    sk: ApiFactory,
    x: ChannelRegistry,
    val tokenRefresher: AccountStore
) : BaseRepository(ConcurrentCache()) {

    /**
     * Guards appendDebugLog; while false, nothing is added to debugLog.
     */
    var debugEnabled: Boolean = false

    val api = sk.getService(InstrumentsApi::class)
    val requestService by lazy { x.getChannel(ManagedChannel::class) }
    val lazyHolder = lazy { requestService }
    /**
     * Holds only the updated-at timestamps of the three disk-cached data sets; the payloads
     * themselves go to fileCache.
     */
    val cacheStore = KeyedPreferenceStore(qd, "markets_repo_")

    /**
     * Keyed by account id and filled lazily by getAccountCache; entries are never removed here.
     */
    val accountCaches = mutableMapOf<Long, AccountCache>()

    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the event and returns at once when there is none.
     */
    val favoriteChanges = MutableSharedFlow<FavoriteEvent>()
    val favoriteChangesFlow = favoriteChanges.asSharedFlow()

    val debugLog = mutableMapOf<String, MutableList<String>>()

    // Last cache outcome per data set ("fail", "cache", "noCache", "cacheOverwritten")
    val requestStatuses = mutableMapOf<String, String>()

    /**
     * Unlike getTradingSessions, a failure to write the fresh reply to disk makes the whole result
     * a Failure even though the data arrived. The request goes through safeApiCall, so errors come
     * back as DataResult.Failure.
     */
    suspend fun getInstruments(
        serverId: Long,
        accountGroup: String
    ): DataResult<InstrumentsData> =
        withCache("getInstruments-$serverId-$accountGroup") {
            appendDebugLog("getInstruments", "Start")
            val span = Tracing.startSpan("getInstruments")

            val cacheKey = "instruments-cache-$serverId-$accountGroup"
            val cacheUpdateedAtKey = "instruments-updated-at-$serverId-$accountGroup"

            // Without the file, 0 is sent and the stored timestamp is ignored, so a leftover
            // timestamp can never point at a missing file.
            val updatedAt = if (fileCache.exists(cacheKey)) {
                cacheStore.getLong(key = cacheUpdateedAtKey)
            } else {
                0L
            }

            // The Sentry transaction covers only the request and is finished as soon as the reply
            // or error is known; span covers the whole call.
            val transaction = Sentry.startTransaction("instrumentList", "app.transaction")
            transaction.setTag("serverId", serverId.toString())
            transaction.setTag("accountGroup", accountGroup)
            transaction.setTag("updatedAt", updatedAt.toString())
            transaction.setTag("tokenRefreshed", tokenRefresher.tokenRefreshed.toString())

            val response = safeApiCall { api.getInstruments(serverId, accountGroup, updatedAt) }
            if (response is DataResult.FetchSuccess) {
                val responseData = response.value
                // Tagged with the same test that chooses the cache branch below, so the tag tells
                // whether the disk copy was used.
                transaction.setTag(
                    "withCache",
                    (responseData.instrumentsList.isEmpty() && responseData.updatedAt == updatedAt).toString()
                )
                transaction.finish()
            }
            if (response is DataResult.Failure) {
                transaction.finish(SpanStatus.INTERNAL_ERROR)
            }
            if (response is DataResult.Failure) {
                requestStatuses["instruments"] = "fail"
                span.finish(SpanStatus.INTERNAL_ERROR)
                appendDebugLog("getInstruments", "Request error", response.exception)
                return@withCache response
            }

            val responseData = (response as DataResult.FetchSuccess).value
            val result: DataResult<InstrumentsData>
            // An empty answer with an unchanged timestamp means the cached copy is still valid
            if (responseData.instrumentsList.isEmpty() && responseData.updatedAt == updatedAt) {
                requestStatuses["instruments"] = "cache"
                val readSpan = Tracing.startSpan("readCache", "getInstruments")
                result = try {
                    val cached = InstrumentsResponse.parseFrom(fileCache.openInputStream(cacheKey))
                    DataResult.FetchSuccess(InstrumentsData.from(cached))
                } catch (e: Throwable) {
                    DataResult.Failure(e)
                }
                if (result is DataResult.Failure) {
                    // Dropping the timestamp stops the next request from claiming the unreadable
                    // file is current.
                    cacheStore.remove(cacheUpdateedAtKey)
                    readSpan.finish(SpanStatus.INTERNAL_ERROR)
                    appendDebugLog("getInstruments", "Getting from cache error", result.exception)
                }
                if (result is DataResult.FetchSuccess) {
                    appendDebugLog("getInstruments", "Getting from cache success")
                    readSpan.finish()
                }
            } else {
                // "noCache" when nothing was on disk before (0 was sent), otherwise
                // "cacheOverwritten".
                requestStatuses["instruments"] = if (updatedAt == 0L) "noCache" else "cacheOverwritten"
                val writeSpan = Tracing.startSpan("writeCache", "getInstruments")
                result = try {
                    fileCache.openOutputStream(cacheKey).use { out ->
                        responseData.writeTo(out)
                    }
                    // Stored only after writeTo returns, so the timestamp is recorded only for a
                    // completed write.
                    cacheStore.putLong(cacheUpdateedAtKey, responseData.updatedAt)
                    DataResult.FetchSuccess(InstrumentsData.from(responseData))
                } catch (e: Throwable) {
                    DataResult.Failure(e)
                }
                if (result is DataResult.Failure) {
                    appendDebugLog("getInstruments", "Caching error", result.exception)
                    writeSpan.finish(SpanStatus.INTERNAL_ERROR)
                }
                if (result is DataResult.FetchSuccess) {
                    appendDebugLog("getInstruments", "Caching success")
                    writeSpan.finish()
                }
            }
            span.finish()
            result
        }

    /**
     * Same timestamp scheme as getInstruments, but here an unreadable cache file yields Failure,
     * while a failed disk write is only logged and the fetched sessions are still returned.
     */
    suspend fun getTradingSessions(
        serverId: Long,
        accountGroup: String
    ): DataResult<Map<String, List<TradingSession>>> =
        withCache("getTradingSessions-$serverId-$accountGroup") {
            appendDebugLog("getTradingSessions", "Start")
            val span = Tracing.startSpan("getTradingSessions")

            // These keys share the serverId and accountGroup suffix with the instrument keys but
            // have their own prefixes, so the two caches never overlap.
            val cacheUpdatedAtKey = "sessions-updated-at-$serverId-$accountGroup"
            val cacheKey = "sessions-$serverId-$accountGroup"

            val updatedAt = if (fileCache.exists(cacheKey)) {
                cacheStore.getLong(key = cacheUpdatedAtKey)
            } else {
                0L
            }

            val transaction = Sentry.startTransaction("tradingSession", "app.transaction")
            transaction.setTag("serverId", serverId.toString())
            transaction.setTag("accountGroup", accountGroup)
            transaction.setTag("updatedAt", updatedAt.toString())
            transaction.setTag("tokenRefreshed", tokenRefresher.tokenRefreshed.toString())

            val response = safeApiCall { api.getTradingSessions(serverId, accountGroup, updatedAt) }
            if (response is DataResult.FetchSuccess) {
                val responseData = response.value
                transaction.setTag(
                    "withCache",
                    (responseData.sessionsList.isEmpty() && responseData.updatedAt == updatedAt).toString()
                )
                transaction.finish()
            }
            if (response is DataResult.Failure) {
                transaction.finish(SpanStatus.INTERNAL_ERROR)
            }
            if (response is DataResult.Failure) {
                requestStatuses["sessions"] = "fail"
                span.finish(SpanStatus.INTERNAL_ERROR)
                appendDebugLog("getTradingSessions", "Request error", response.exception.message)
                return@withCache response
            }

            // A var so that the cache branch can replace the empty reply with the file's contents;
            // both branches then meet at mapSessions.
            var sessions = (response as DataResult.FetchSuccess).value
            // An empty answer with an unchanged timestamp means the cached copy is still valid
            if (sessions.sessionsList.isEmpty() && sessions.updatedAt == updatedAt) {
                requestStatuses["sessions"] = "cache"
                val readSpan = Tracing.startSpan("readCache", "getTradingSessions")
                val cached: DataResult<TradingSessionsResponse> = try {
                    DataResult.FetchSuccess(
                        fileCache.openInputStream(cacheKey).use { inp ->
                            TradingSessionsResponse.parseFrom(inp)
                        }
                    )
                } catch (e: Throwable) {
                    DataResult.Failure(e)
                }
                // On a read error this returns early, finishing span itself, since the span.finish
                // near the end is not reached.
                if (cached !is DataResult.FetchSuccess) {
                    cacheStore.remove(cacheUpdatedAtKey)
                    readSpan.finish(SpanStatus.INTERNAL_ERROR)
                    span.finish()
                    val error = (cached as DataResult.Failure).exception
                    appendDebugLog("getTradingSessions", "Getting from cache fail", error)
                    return@withCache DataResult.Failure(error)
                }
                readSpan.finish()
                appendDebugLog("getTradingSessions", "Getting from cache success")
                sessions = cached.value
            } else {
                requestStatuses["sessions"] = if (updatedAt == 0L) "noCache" else "cacheOverwritten"
                val writeSpan = Tracing.startSpan("writeCache", "getTradingSessions")
                // Only logged and traced; this value never changes what the method returns.
                val written: DataResult<Unit> = try {
                    fileCache.openOutputStream(cacheKey).use { out ->
                        sessions.writeTo(out)
                    }
                    cacheStore.putLong(cacheUpdatedAtKey, sessions.updatedAt)
                    DataResult.FetchSuccess(Unit)
                } catch (e: Throwable) {
                    DataResult.Failure(e)
                }
                if (written is DataResult.Failure) {
                    appendDebugLog("getTradingSessions", "Writing to cache fail", written.exception)
                    writeSpan.finish(SpanStatus.INTERNAL_ERROR)
                }
                if (written is DataResult.FetchSuccess) {
                    appendDebugLog("getTradingSessions", "Writing to cache success")
                    writeSpan.finish()
                }
            }
            // Built from either the network reply or the parsed file, depending on the branch
            // taken.
            val result = DataResult.FetchSuccess(mapSessions(sessions))
            span.finish()
            result
        }

    /**
     * The API call is not wrapped in safeApiCall, and folders are cached as JSON text rather than
     * protobuf.
     */
    suspend fun getFolders(
        accountId: Long,
        accountGroup: String
    ): DataResult<List<InstrumentFolder>> {
        // Declared outside withCache so the code after the block can reach the same file.
        val cacheKey = "folders-$accountId-$accountGroup"
        val result: DataResult<List<InstrumentFolder>> = withCache("getFolders-$accountId-$accountGroup") {
            appendDebugLog("getFolders", "Start")
            val cacheUpdatedAtKey = "folders-updated-at-$accountId-$accountGroup"
            val updatedAt = if (fileCache.exists(cacheKey)) {
                cacheStore.getLong(0L, cacheUpdatedAtKey)
            } else {
                0L
            }

            when (val response = api.getInstrumentsByFolders(accountId, accountGroup, updatedAt)) {
                is DataResult.FetchSuccess -> {
                    val folders = response.value.folders
                    val timestamp = response.value.timestamp
                    // Folders without instruments are dropped, except the favorites folder
                    val nonEmptyFolders = folders.filter { folder ->
                        !folder.instruments.isNullOrEmpty() || folder.id == InstrumentFolderId.FAVORITES
                    }
                    val cachedFolders: List<InstrumentFolder>?
                    if (nonEmptyFolders.isEmpty() && timestamp == updatedAt) {
                        val decoded = readCachedFolders(cacheKey)
                        // An empty decoded list counts as a failure, whether decoding threw or the
                        // file really held an empty list.
                        if (decoded.isEmpty()) {
                            cacheStore.remove(cacheUpdatedAtKey, false)
                            appendDebugLog("getFolders", "Getting from cache error")
                            // A bare return inside the withCache lambda leaves getFolders itself,
                            // skipping the code after the block.
                            return DataResult.Failure(Throwable("Couldn't deserialize folders"))
                        }
                        appendDebugLog("getFolders", "Getting from cache success")
                        cachedFolders = decoded
                    } else {
                        // Writes the filtered list, so empty non-favorites folders are never
                        // stored on disk.
                        fileCache.writeText(
                            cacheKey,
                            json.encodeToString(ListSerializer(InstrumentFolder.serializer()), nonEmptyFolders)
                        )
                        cacheStore.putLong(cacheUpdatedAtKey, timestamp, false)
                        appendDebugLog("getFolders", "Caching success")
                        cachedFolders = null
                    }
                    // cachedFolders is non-null only on the cache branch, so the fresh filtered
                    // list is returned otherwise.
                    DataResult.FetchSuccess(cachedFolders ?: nonEmptyFolders)
                }
                is DataResult.Failure -> {
                    appendDebugLog("getFolders", "Request fail", response.exception)
                    response
                }
            }
        }
        if (result is DataResult.Failure) {
            if (fileCache.exists(cacheKey)) {
                readCachedFolders(cacheKey).isEmpty()
            }
        }
        return result
    }

    /**
     * Only IllegalArgumentException is caught, which includes kotlinx.serialization's
     * SerializationException; errors from readText propagate to the caller. A decode error yields
     * an empty list, which getFolders treats as failure.
     */
    private inline fun readCachedFolders(cacheKey: String): List<InstrumentFolder> {
        val listSpan = Tracing.startSpan("getFromCacheListOf", cacheKey)
        val text = fileCache.readText(cacheKey)
        val decodeSpan = Tracing.startSpan("decodeFromString", cacheKey)
        val folders = try {
            json.decodeFromString(ListSerializer(InstrumentFolder.serializer()), text)
        } catch (e: IllegalArgumentException) {
            Logger.error("MarketsRepo", e) { "Couldn't decode $cacheKey: ${e.message}" }
            emptyList()
        }
        decodeSpan.finish()
        listSpan.finish()
        return folders
    }

    /**
     * No disk cache and no safeApiCall here; the key includes the symbol's string form, so each
     * symbol is kept apart.
     */
    suspend fun getInstrumentInfo(
        accountId: Long,
        symbol: InstrumentSymbol
    ) = withCache("getInstrumentInfo-$accountId-$symbol") {
        api.getInstrumentInfo(accountId, symbol)
    }

    /**
     * associateBy keeps the last entry when a symbol repeats. Example: entries for A, B and then A
     * again → the map holds B and the second A. Each interval's from and to become a
     * TradingSession.
     */
    fun mapSessions(data: TradingSessionsResponse): Map<String, List<TradingSession>> =
        data.sessionsList.associateBy { it.symbol }.mapValues { (_, symbolSessions) ->
            symbolSessions.intervalsList.map { TradingSession(Timestamp(it.from), Timestamp(it.to)) }
        }

    /**
     * Returns the earliest session bound still ahead among the account's loaded instruments,
     * recomputed only once the previous value has passed. The result is null when there are no
     * instruments or no future bounds.
     */
    fun getCacheExpiry(accountId: Long): Date? {
        val cache = getAccountCache(accountId)
        val expiry = cache.expiry
        // A null expiry reads as 0 and so is always in the past, so the value is recomputed on
        // every call while it stays null.
        if ((expiry?.time ?: 0L) < System.currentTimeMillis()) {
            val currentTimestamp = Date()
            // Example: now = 100, bounds [50, 120, 200] and [150] → future bounds 120, 200, 150 →
            // expiry 120.
            cache.expiry = cache.instrumentFavorites.values.asSequence().flatMap { favorite ->
                favorite.instrument.sessionBounds.filter { date -> date.after(currentTimestamp) }
            }.minOrNull()
        }
        return cache.expiry
    }

    /**
     * The same AccountCache instance is returned on every call for an account, so edits through it
     * persist.
     */
    fun getAccountCache(accountId: Long) = accountCaches.getOrPut(accountId) {
        AccountCache()
    }

    /**
     * Null when the account's instruments have not been loaded or the symbol is not among them.
     */
    fun findFavorite(accountId: Long, symbol: InstrumentSymbol) = getAccountCache(accountId).instrumentFavorites[symbol]

    /**
     * Returns favorites in the order getInstruments returned the instruments. A Failure from
     * getInstruments is passed through, but a Failure from loadFavorites is ignored.
     */
    suspend fun getInstrumentsAndFavorites(
        serverId: Long,
        accountGroup: String,
        accountId: Long
    ): DataResult<List<InstrumentFavorite>> {
        val result: DataResult<List<InstrumentResponse>> =
            withCache("getInstrumentsAndFavorites-$serverId-$accountId-$accountGroup") {
                coroutineScope {
                    when (val instruments = getInstruments(serverId, accountGroup)) {
                        is DataResult.FetchSuccess -> {
                            // This favorites map is the account's (addFavorite/removeFavorite update
                            // it), and so is the read after the cached block.
                            val favorites = getAccountCache(accountId).instrumentFavorites
                            // An existing entry keeps its isFavorite flag and only takes the new
                            // instrument; a new symbol starts as not favorite.
                            instruments.value.instruments.forEach { instrument ->
                                favorites[instrument.symbol] = favorites[instrument.symbol]?.copy(instrument = instrument)
                                    ?: InstrumentFavorite(instrument, false)
                            }
                            // Runs after the merge because it only flips flags on entries already
                            // in the map; its result is discarded.
                            loadFavorites(accountId)
                            DataResult.FetchSuccess(instruments.value.instruments)
                        }
                        is DataResult.Failure -> instruments
                    }
                }
            }

        val span = Tracing.startSpan("getFromCache")
        val favoritesResult: DataResult<List<InstrumentFavorite>> = when (result) {
            is DataResult.FetchSuccess -> {
                // Read from the live map outside the cached block, so favorite changes made since
                // the cached load show up here.
                val favorites = getAccountCache(accountId).instrumentFavorites
                val list = ArrayList<InstrumentFavorite>()
                // Map entries for instruments no longer returned stay in the map but are not
                // listed, since the list follows result.value.
                for (instrument in result.value) {
                    val favorite = favorites[instrument.symbol]
                    if (favorite == null) {
                        Logger.log { "Instrument ${instrument.symbol} is missing among ${favorites.size} cached entries" }
                    }
                    if (favorite != null) {
                        list.add(favorite)
                    }
                }
                DataResult.FetchSuccess(list)
            }
            is DataResult.Failure -> result
        }
        span.finish()
        return favoritesResult
    }

    /** PnlCalculator's name and argument order for [getInstrumentsAndFavorites] (server = the account group). */
    suspend fun loadInstrumentsAndFavorites(accountId: Long, serverId: Long, server: String) =
        getInstrumentsAndFavorites(serverId, server, accountId)

    /** The instrument screen's load's and the trade-status check's names (platform = the account group, accountGroup = its server id). */
    suspend fun loadInstrumentsAndFavorites(accountId: Long, platform: String, accountGroup: Long) =
        getInstrumentsAndFavorites(accountGroup, platform, accountId)

    /**
     * The cached flag is changed only after the server accepts the change; on Failure nothing is
     * touched and nothing is emitted.
     */
    suspend fun addFavorite(
        accountId: Long,
        symbol: InstrumentSymbol
    ): DataResult<Unit> {
        val result = api.addFavoriteInstrument(ModifyInstrumentInFavoriteRequest(symbol, accountId))

        if (result is DataResult.FetchSuccess) {
            val favorites = getAccountCache(accountId).instrumentFavorites
            // A symbol not yet in the map is not added; only an existing entry is replaced with a
            // copy.
            favorites[symbol]?.let { previous ->
                favorites[symbol] = previous.copy(isFavorite = true)
            }
            // Emitted even when the symbol was not in the map, so collectors hear of every
            // accepted change.
            favoriteChanges.emit(FavoriteEvent(symbol = symbol, isFavorite = true))
        }

        return result
    }

    /**
     * Mirror of addFavorite that clears the flag; this API call takes accountId and symbol
     * directly instead of a request object.
     */
    suspend fun removeFavorite(accountId: Long, symbol: InstrumentSymbol): DataResult<Unit> {
        val result = api.removeFavoriteInstrument(accountId, symbol)

        if (result is DataResult.FetchSuccess) {
            val favorites = getAccountCache(accountId).instrumentFavorites
            favorites[symbol]?.let { previous ->
                favorites[symbol] = previous.copy(isFavorite = false)
            }
            favoriteChanges.emit(FavoriteEvent(symbol = symbol, isFavorite = false))
        }

        return result
    }

    /**
     * Only sets flags to true. Example: map A(false), B(true), server returns [A] → A becomes
     * true, B stays true. The API result is returned unchanged.
     */
    suspend fun loadFavorites(accountId: Long) = api.getFavoriteInstruments(accountId).also { result ->
        if (result is DataResult.FetchSuccess) {
            val favorites = getAccountCache(accountId).instrumentFavorites
            result.value.symbols.forEach { symbol ->
                favorites[symbol]?.let { previous ->
                    favorites[symbol] = previous.copy(isFavorite = true)
                }
            }
        }
    }

    /**
     * A plain class, so two events with equal fields are not equal.
     */
    class FavoriteEvent(
        val symbol: InstrumentSymbol,
        val isFavorite: Boolean
    )

    /**
     * A data class so copy can replace instrument or isFavorite while keeping the other field.
     */
    data class InstrumentFavorite(val instrument: InstrumentResponse, val isFavorite: Boolean)

    /**
     * LinkedHashMap keeps symbols in first-insertion order; a symbol that is reassigned keeps its
     * original position.
     */
    class AccountCache(
        val instrumentFavorites: LinkedHashMap<InstrumentSymbol, InstrumentFavorite> = LinkedHashMap(),
        @Volatile var expiry: Date? = null
    )

    /**
     * Each entry is "<millis>: <message>", followed by "> <data>" when data is given. Example:
     * "1000: Request error> " followed by the exception's text.
     */
    fun appendDebugLog(tag: String, message: String, data: Serializable? = null) {
        if (!debugEnabled) return
        val logMessage = StringBuilder().apply {
            append("${System.currentTimeMillis()}: $message")
            data?.let { append("> $it") }
        }.toString()

        (debugLog.getOrPut(tag) { mutableListOf() }).add(logMessage)
    }
}
