/*
 * Loads instruments, trading sessions and favorites for one group and account at the same time,
 * then merges them. fetch starts the three loads, waits for all of them, and on full success
 * attaches sessions to each instrument. It then writes favorite flags into the repo's per-account
 * cache, drops the group's cached raw responses and returns the merged list.
 * getFavoriteInstruments wraps the favorites call with status and debug-log bookkeeping in the
 * shared repo.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import io.sentry.SpanStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class InstrumentsAndFavoritesFetcher(
    private val repo: MarketsRepo,
    private val accountId: Long,
    private val groupId: Long,
    private val cacheTag: String,
) {
    /**
     * coroutineScope ties the three async loads to this call, so an exception thrown in one
     * cancels the others and propagates.
     */
    suspend fun fetch(): Result<List<Instrument>> = coroutineScope {
        val instruments =
            async { repo.loadInstruments(groupId, cacheTag) }
        val tradingSessions =
            async { repo.loadTradingSessions(groupId, cacheTag) }
        val favorites = async { getFavoriteInstruments() }

        val instrumentsResult = instruments.await()
        val favoritesResult = favorites.await()
        val tradingSessionsResult = tradingSessions.await()

        when {
            instrumentsResult is Result.Success && favoritesResult is Result.Success && tradingSessionsResult is Result.Success -> {
                val transaction =
                    Tracing.startTransaction("mergeInstrumentsAndSessions", null)
                val instrumentList = kotlin.runCatching {
                    // An instrument whose symbol has no entry in the sessions map gets an empty
                    // session list instead of failing.
                    instrumentsResult.value.instruments.map {
                        it.copyWithTradingSessions(
                            tradingSessionsResult.value[it.symbol].orEmpty(),
                        )
                    }
                }.getOrElse { error ->
                    transaction.status = SpanStatus.INTERNAL_ERROR
                    // An exception while merging marks the tracing transaction as an internal
                    // error and returns it as a failure.
                    return@coroutineScope Result.Failure(error)
                }

                // A set gives constant-time membership checks for each instrument and collapses
                // duplicate symbols.
                val favoriteSymbols = favoritesResult.value.symbols.toSet()
                val accountCache = repo.getAccountCache(accountId)
                instrumentList.forEach { instrument ->
                    val favoriteInstrument = MarketsRepo.InstrumentFavorite(
                        instrument,
                        favoriteSymbols.contains(InstrumentSymbol(instrument.symbol)),
                    )
                    // Entries are keyed by symbol, so a repeated symbol overwrites the earlier
                    // entry, and symbols absent from this list keep their old entries.
                    accountCache.instrumentFavorites[InstrumentSymbol(instrument.symbol)] = favoriteInstrument
                }
                accountCache.resultSymbolsExpiry = null

                // Keys combine group and tag; for example, groupId 5 and cacheTag "a" give
                // "getInstruments-5-a".
                repo.cache.removeEntry("getInstruments-$groupId-$cacheTag")
                repo.cache.removeEntry("getTradingSessions-$groupId-$cacheTag")
                repo.cache.removeEntry("getFolders-$groupId-$cacheTag")

                transaction.finish()
                Result.Success(instrumentList)
            }

            // Failures are checked in this order, so if instruments and favorites both fail, the
            // instruments failure is returned.
            instrumentsResult is Result.Failure -> instrumentsResult

            favoritesResult is Result.Failure -> favoritesResult

            tradingSessionsResult is Result.Failure -> tradingSessionsResult

            else -> {
                // Reached only if some result is neither Success nor Failure.
                repo.appendDebugLog("ALL", "Weird else branch", null)
                Logger3.log(3, null, null, ConstantProvider(4))
                Result.Failure(Throwable("This mustn't happen"))
            }
        }
    }

    /**
     * Records "success" or "fail" under "favorites" in repo.requestStatuses and logs it, returning
     * the API result unchanged.
     */
    private suspend fun getFavoriteInstruments(): Result<FavoriteInstruments> {
        repo.appendDebugLog("getFavoriteInstruments", "Start", null)
        return repo.api.getFavoriteInstruments(accountId).also {
            if (it is Result.Success) {
                repo.requestStatuses["favorites"] = "success"
                repo.appendDebugLog("getFavoriteInstruments", "Request success", null)
            }
            if (it is Result.Failure) {
                repo.requestStatuses["favorites"] = "fail"
                repo.appendDebugLog("getFavoriteInstruments", "Request fail", it.cause)
            }
        }
    }
}
