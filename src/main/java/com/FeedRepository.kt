/*
 * Loads economic-calendar data and keeps calendar settings. The country list comes from
 * CalendarApi through a cache policy: the cache is checked first, then a per-key mutex is taken
 * and the cache is checked again before any network call. Visit flags, the filter flag, the
 * feedback time and the saved filters all live in a key-value store whose keys carry a fixed
 * prefix. The live calendar flow comes from a stream worker that is rebuilt for each observed
 * target.
 */
package com

import com.EconomicCalendarCountriesResponse.CalendarCountry
import com.booleanPreference as booleanPref
import com.longPreference as longPref
import kotlinx.coroutines.flow.Flow

open class FeedRepository(
    keyValueStore: KeyValueStore,
    val dataSource: EconomicCalendarStreams,
    apiFactory: ApiFactory
) : BaseRepository(ConcurrentCache()) {

    val api = apiFactory.getService(CalendarApi::class)
    /**
     * Every delegated property below reads and writes through this prefixed store, not through
     * keyValueStore directly.
     */
    val prefStorage = PrefixedStorage(keyValueStore, "economic_calendar_repo_")

    var isFirstCalendarVisit by prefStorage.booleanPref(true)
    var isCalendarEventInfoScreenShown by prefStorage.booleanPref(false)
    var isCalendarEventsFilterApplied by prefStorage.booleanPref(false)
    var calendarFeedbackTimeMillis by prefStorage.longPref()

    suspend fun loadCalendarCountries(): RequestResult<List<CalendarCountry>> {
        // The policy is fixed to CacheFirst, so the when below takes its CacheFirst branch.
        val policy: CachePolicy = CachePolicy.CacheFirst
        return when (policy) {
            CachePolicy.NetworkOnly -> api.getCalendarCountries()
            CachePolicy.Refresh -> {
                // Always fetch, storing a successful result under a per-key lock
                val mutex = cache.mutexFor("getCalendarCountries")
                mutex.lock()
                try {
                    val result = api.getCalendarCountries()
                    if (result is RequestResult.Success) {
                        cache.values.put("getCalendarCountries", result.value)
                    }
                    result
                } finally {
                    // Unlocking in finally keeps the key from staying locked when the fetch
                    // throws.
                    mutex.unlock(null)
                }
            }
            CachePolicy.CacheFirst -> {
                // Reuse a stored result; otherwise fetch under a per-key lock and store it
                val cached = BaseRepository.Cache.cachedResult(cache.values, "getCalendarCountries")
                if (cached != null) {
                    return cached
                }
                val mutex = cache.mutexFor("getCalendarCountries")
                mutex.lock()
                try {
                    // The second check under the lock matters because another caller may have
                    // stored a result while this one waited, so only one network fetch happens per
                    // empty cache.
                    val stored = BaseRepository.Cache.cachedResult(cache.values, "getCalendarCountries")
                    if (stored != null) {
                        stored
                    } else {
                        val result = api.getCalendarCountries()
                        // Only a Success is stored, so a failed result is returned but the next
                        // call fetches again.
                        if (result is RequestResult.Success) {
                            cache.values.put("getCalendarCountries", result.value)
                        }
                        result
                    }
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    fun getEventsFilters(): EconomicCalendarFilters? {
        // The nullable cast makes callers handle the case where no filter set is returned.
        return prefStorage.getObject(EconomicCalendarFilters::class, "economic_calendar_events_filters") as EconomicCalendarFilters?
    }

    fun observeCalendar(target: LabeledTarget): Flow<CalendarData> {
        // Any earlier events worker is removed and cancelled first, so getOrCreateWorker builds a
        // new EventsCalendarWorker for this target instead of reusing the old one.
        val streamHolder = dataSource.workers.remove(dataSource.eventsStream)
        streamHolder?.cancelJob()
        return StreamWorkerFlows.createFlow(dataSource.getOrCreateWorker(
            dataSource.eventsStream,
            EventsCalendarWorker(dataSource, target)
        ))
    }
}
