package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The economic calendar's REST service (written: FeedRepository's `api`; the first commit names its
 * calls at their callers but holds no file for it). The events of a period (the calendar list), the
 * countries it covers, and one event's info, instruments and history. Served by the app's default
 * REST endpoint (HostRules).
 */
interface CalendarApi {

    /** The events of the period with the given filters (comma-separated lists; empty = all). */
    @GET("economic-calendar/v1/events")
    suspend fun fetchEvents(
        @Query("countryCode") countryCode: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("importance") importance: String,
        @Query("categories") categories: String,
    ): FetchResult<EconomicCalendarEventListResponse>

    /**
     * The events of the period that move the instrument [symbol] (the instrument's info tab), with the list's filters;
     * the answer's updatedAt is where the events stream takes up the changes. [type]: none is sent (null).
     */
    @GET("economic-calendar/v1/events")
    suspend fun getInstrumentEconomicNews(
        @Query("type") type: String?,
        @Query("categories") categories: String,
        @Query("symbol") symbol: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("countryCode") countryCode: String,
        @Query("importance") importance: String,
    ): RequestResult<EconomicCalendarEventListResponse>

    @GET("economic-calendar/v1/countries")
    suspend fun fetchCalendarCountries(): RequestResult<EconomicCalendarCountriesResponse>

    /** The event [eventId] with its description. */
    @GET("economic-calendar/v1/events/{eventId}")
    suspend fun getEventInfo(@retrofit2.http.Path("eventId") eventId: Long): RequestResult<EconomicCalendarEventInfo>

    /** The instruments the event [eventId] moves, for the trading platform [platform] (its type). */
    @GET("economic-calendar/v1/events/{eventId}/instruments")
    suspend fun fetchRelevantInstruments(
        @retrofit2.http.Path("eventId") eventId: Long,
        @Query("platform") platform: String?,
    ): RequestResult<RelevantInstrumentsData>

    /** The past releases of the event [eventId] (optionally between two dates, newest first unless [ascending], at most [limit]). */
    @GET("economic-calendar/v1/events/{eventId}/history")
    suspend fun getEventHistory(
        @retrofit2.http.Path("eventId") eventId: Long,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("ascending") ascending: Boolean,
        @Query("limit") limit: Int?,
    ): RequestResult<EventHistoryData>

    /** The same, by the event group's history id. */
    @GET("economic-calendar/v1/history/{historyId}")
    suspend fun getEventHistoryByHistoryId(
        @retrofit2.http.Path("historyId") historyId: Long,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("ascending") ascending: Boolean,
        @Query("limit") limit: Int?,
    ): RequestResult<EventHistoryData>
}

/** The calendar's countries (FeedRepository caches them). */
suspend fun CalendarApi.getCalendarCountries(): RequestResult<List<EconomicCalendarCountriesResponse.CalendarCountry>> =
    when (val result = fetchCalendarCountries()) {
        is RequestResult.Success -> RequestResult.Success(result.value.items)
        is RequestResult.Failure -> result
    }

/** The event info loader's form: the account's platform object. */
suspend fun CalendarApi.getRelevantInstruments(eventId: Long, platform: Account.InstrumentPlatform?): RequestResult<RelevantInstrumentsData> =
    fetchRelevantInstruments(eventId, platform?.type)

/** One event with its description (the event info's header). */
@Serializable
data class EconomicCalendarEventInfo(
    val event: EconomicCalendarEventResponse = EconomicCalendarEventResponse(),
    val description: String = "",
)

/** The event info loader's name of the event's instruments answer (first commit). */
typealias RelevantInstrumentsData = EconomicCalendarEventInstrumentsResponse

/** The loader's names of an instrument's fields: its symbol, and its image as the row's title. */
val EconomicCalendarEventInstrumentsResponse.CalendarInstrument.instrumentId: InstrumentSymbol get() = symbol
val EconomicCalendarEventInstrumentsResponse.CalendarInstrument.title: String get() = image

/** An event's past releases. */
@Serializable
data class EventHistoryData(val items: List<Item> = emptyList()) {
    @Serializable
    data class Item(
        val id: Long = 0,
        val date: DateTime = DateTime(),
        val actual: String? = null,
        val forecast: String? = null,
        val prefix: String = "",
        val suffix: String = "",
        val isBetter: Boolean? = null,
    )
}
