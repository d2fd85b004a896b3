package com

import com.InstrumentScheduleData.WeekDay
import com.pellaza.pa.markets.R
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/*
 * The instrument screen's info tab loader (PrefilledOrderViewModel's InstrumentInfoHandler, ServiceFactory case 60's
 * C41; written: no file holds the class, its body is the first-commit InstrumentInfoHandleCommand.kt) with the names
 * that body reads its collaborators by.
 */

/**
 * TradeAction.Select (the INFO tab entered, or its retry) loads the instrument's info: its contract terms and trading
 * hours (the markets API) and, for an instrument outside the stocks folder, the week's economic events that move it,
 * then the events stream's changes (OrderAction.InfoLoaded / InfoFailed, InstrumentUpdate.EconomicEvents).
 */
class InstrumentInfoHandler(
    val marketsRepo: MarketsRepo,
    val accountProvider: AppContainer,
    val instrumentRepo: FeedRepository,
    val resources: ResourceProvider,
    val featureToggles: FeatureToggles,
    val dayNameMapper: DayNameMapper,
    val tradingHoursConverter: TradingHoursConverter,
) : SuspendFlowUseCase<TradeAction.Select, TradeAction, OrderAction>(TradeAction.Select::class, true) {

    override suspend fun handleCommand2(command: TradeAction.Select): Any = handleInstrumentInfo(command)

    /** The events asked for: all of the coming seven days (the info page's "7 day events"), of every kind and country. */
    fun economicEventsFilter(): EconomicCalendarFilters {
        val now = System.currentTimeMillis()
        return EconomicCalendarFilters(
            PeriodFilter.Custom(DateValue(now), DateValue(now + TimeUnit.DAYS.toMillis(7))),
            CalendarEvent.ImpactItem.entries.map { it.code },
        )
    }

    fun dayName(day: WeekDay): String = dayNameMapper.dayName(day)

    /** A number as the locale formats it, its grouping spaces (no-break in some locales) made plain spaces. */
    fun cleanNumber(text: String): String = text.replace('\u00A0', ' ').replace('\u202F', ' ')
}

/** R8 Nm1(resources): a week day's name as the info tab prints it (the triple swap day's names; none for an unknown day). */
class DayNameMapper(val resources: ResourceProvider) {
    fun dayName(day: WeekDay): String = resources.getString(
        when (day) {
            WeekDay.MONDAY -> R.string.app_instrument_info_triple_swap_day_monday
            WeekDay.TUESDAY -> R.string.app_instrument_info_triple_swap_day_tuesday
            WeekDay.WEDNESDAY -> R.string.app_instrument_info_triple_swap_day_wednesday
            WeekDay.THURSDAY -> R.string.app_instrument_info_triple_swap_day_thirsday
            WeekDay.FRIDAY -> R.string.app_instrument_info_triple_swap_day_friday
            WeekDay.SATURDAY -> R.string.app_instrument_info_triple_swap_day_saturday
            WeekDay.SUNDAY -> R.string.app_instrument_info_triple_swap_day_sunday
            WeekDay.UNKNOWN -> R.string.empty_stub
        }
    )
}

/** The info tab's content (the loader's answer, kept in the screen's state as its `info`). */
object InstrumentScreen {
    interface Section {
        /** The contract's terms, today's and every day's trading hours (server time, and the device's when asked), the events. */
        data class Info(
            val description: String,
            val executionType: String,
            val contractSize: String,
            val marginCurrency: String,
            val swapType: String,
            val tripleSwapDay: String,
            val swapLong: String,
            val swapShort: String,
            val todaySessions: String,
            val todayName: String,
            val sessions: ImmutableMap<String, List<String>>,
            val localSessions: ImmutableMap<String, List<String>>,
            val events: Events,
        ) : Section

        sealed interface Events {
            /** Not asked for (the calendar is off, or the instrument is a stock). */
            data object Hidden : Events

            /**
             * All the coming events ([more]: the info page's "more" sheet, open while [isAllEventsVisible]) and the ones
             * listed on the page ([events]).
             */
            data class Loaded(
                val more: ImmutableList<CalendarEvent>,
                val events: ImmutableList<CalendarEvent>,
                val isAllEventsVisible: Boolean = false,
            ) : Events

            data object Error : Events
        }

        /** The trading hours sheet's tabs: the servers' hours, and the device's (only when converted). */
        enum class ScheduleTab(@androidx.annotation.StringRes val titleRes: Int) {
            SERVER_TIME(R.string.app_info_trading_hours_tab_server_time),
            LOCAL_TIME(R.string.app_info_trading_hours_tab_local_time),
        }
    }
}

// The info page's (InstrumentInfoPage.kt) names of the loaded info: its constructor values in the loader's order.
/** Today's hours ("Monday 09:30-24:00"), under the market's state. */
val InstrumentScreen.Section.Info.symbol: String get() = todaySessions
val InstrumentScreen.Section.Info.commission: String get() = contractSize
val InstrumentScreen.Section.Info.hedgedMargin: String get() = marginCurrency
/** Today's name: the trading hours sheet marks its row. */
val InstrumentScreen.Section.Info.tradingHoursSubtitle: String get() = todayName
val InstrumentScreen.Section.Info.weekdaySchedule: ImmutableMap<String, List<String>> get() = sessions
/** The hours in the device's zone (empty when not converted: the sheet then has no local tab). */
val InstrumentScreen.Section.Info.weekendSchedule: ImmutableMap<String, List<String>> get() = localSessions
val InstrumentScreen.Section.Info.calendar: InstrumentScreen.Section.Events get() = events

// The info page's names of the load's trading terms (InstrumentState.Loaded.ChartEvent).
val InstrumentState.Loaded.ChartEvent.title: String get() = ticker
val InstrumentState.Loaded.ChartEvent.minVolume: String get() = lotsMin
val InstrumentState.Loaded.ChartEvent.maxVolume: String get() = lotsMax
val InstrumentState.Loaded.ChartEvent.forex: Boolean get() = isForex

/** The info page's events (its handler takes Any: these, an economic event tapped, and the retry InfoRetryClicked). */
sealed interface InfoPageAction : OrderAction

/** To the economic calendar. */
data object OpenFullCalendar : InfoPageAction

/** The "more events" sheet opened / closed. */
data object ShowAllEconomicEvents : InfoPageAction
data object HideAllEconomicEvents : InfoPageAction

/** An event on the page started three minutes ago: the events are asked for again. */
data object RefreshEconomicEvents : InfoPageAction

/** The trading hours sheet opened (the page keeps it open itself). */
data object OpenTradingHours : InfoPageAction

/** An economic event tapped: its info. */
data class EconomicEventClicked(val event: CalendarEvent) : InfoPageAction

/** The info page's events on the loaded screen: the events sheet's flag, the reload, the calendar and an event opened. */
object InfoPageReducer {
    fun reduceState(state: InstrumentState, action: InfoPageAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> =
        when (action) {
            ShowAllEconomicEvents, HideAllEconomicEvents -> ReducerResult(state.withAllEventsVisible(action == ShowAllEconomicEvents))
            RefreshEconomicEvents -> ReducerResult(state, TradeAction.Select(state.symbol))
            OpenFullCalendar -> ReducerResult(state, null, InstrumentEffect.OpenEconomicCalendar)
            is EconomicEventClicked -> ReducerResult(state, null, InstrumentEffect.OpenEconomicEvent(action.event.id, action.event.eventId))
            OpenTradingHours -> ReducerResult(state)
        }

    private fun InstrumentState.withAllEventsVisible(visible: Boolean): InstrumentState {
        val state = this as? InstrumentState.Loaded ?: return this
        val info = state.info as? InstrumentUiState.Success<*> ?: return this
        val section = info.data as? InstrumentScreen.Section.Info ?: return this
        val events = section.events as? InstrumentScreen.Section.Events.Loaded ?: return this
        return state.copy(info = InstrumentUiState.Success<Any>(info.flags, section.copy(events = events.copy(isAllEventsVisible = visible))))
    }
}

/** The events stream's changes for the info tab (the screen's reducer applies them to its events). */
sealed interface InstrumentUpdate : OrderAction {
    data class EconomicEvents(val update: EventFeedbackResult.EventUpdated) : InstrumentUpdate
}

/** Hands the events stream's changes on as [InstrumentUpdate.EconomicEvents]. */
class EconomicEventsCollector(
    private val downstream: FlowCollector<InstrumentUpdate.EconomicEvents>,
    private val handler: InstrumentInfoHandler,
) : FlowCollector<CalendarData> {
    override suspend fun emit(value: CalendarData) {
        downstream.emit(InstrumentUpdate.EconomicEvents(value.toEventUpdated(handler.resources)))
    }
}

/** The loaded info tab's events with the stream's [update] (the events listed first chosen again); any other state stays. */
fun InstrumentState.withEconomicEvents(update: EventFeedbackResult.EventUpdated): InstrumentState {
    val state = this as? InstrumentState.Loaded ?: return this
    val info = state.info as? InstrumentUiState.Success<*> ?: return this
    val section = info.data as? InstrumentScreen.Section.Info ?: return this
    val events = section.events as? InstrumentScreen.Section.Events.Loaded ?: return this
    val all = events.more.updatedWith(update)
    val loaded = InstrumentScreen.Section.Events.Loaded(all, filterRelevantEvents(all), events.isAllEventsVisible)
    return state.copy(info = InstrumentUiState.Success<Any>(info.flags, section.copy(events = loaded)))
}

/** The events the tab lists first (the important ones): those of high impact; the rest stay behind "more". */
fun filterRelevantEvents(items: List<CalendarEvent>): ImmutableList<CalendarEvent> =
    items.filter { it.impact == CalendarEvent.ImpactItem.HIGH }.toImmutableList()

/** The trading servers' time zone, in which the instruments' trading hours come (the chart's symbols name it too). */
object ServerTimeZone {
    val timeZone: TimeZone = TimeZone.getTimeZone("Europe/Helsinki")
}

// The loader's names of its collaborators' members.

/** Graph E2's switches: the economic events on the info tab (d), the trading hours in the device's time zone (h). */
fun FeatureToggles.getEconomicCalendar(): Boolean = d()

fun FeatureToggles.getLocalTradingSessions(): Boolean = h()

val AppContainer.accountCaches: AppContainer.PrimaryAccount get() = instruments

suspend fun MarketsRepo.loadFolders(accountId: Long, currency: String) = getFolders(accountId, currency)

suspend fun MarketsRepo.loadInstrumentInfo(accountId: Long, symbol: String): RequestResult<InstrumentScheduleData> =
    when (val result = getInstrumentInfo(accountId, com.dorledor.data.instruments.model.InstrumentSymbol(symbol))) {
        is FetchResult.FetchSuccess -> RequestResult.Success(result.value)
        is FetchResult.Failure -> RequestResult.Failure(result.cause)
    }

val FeedRepository.newsApi: CalendarApi get() = api

fun FeedRepository.subscribeEconomicEvents(request: LabeledTarget) = observeCalendar(request)

val EconomicCalendarFilters.period: PeriodFilter get() = periodFilter
val EconomicCalendarFilters.categories: List<String> get() = CompatUtils.extractScopeNames(categoryList)
val EconomicCalendarFilters.countries: List<String> get() = countryCodeList
val EconomicCalendarFilters.importances: List<String> get() = importanceList

fun PeriodFilter.start(): DateValue = start

fun PeriodFilter.end(): DateValue = end

fun DateValue.toApiString(): String = format()

/** Where the events stream takes up the changes: the list's updatedAt. */
val EconomicCalendarEventListResponse.streamKey: String get() = updatedAt

/** A deleted event (the calendar's lists drop them too). */
val EconomicCalendarEventResponse.isExpired: Boolean get() = isDeleted

fun EconomicCalendarEventResponse.toUiModel(resources: ResourceProvider): CalendarEvent = toCalendarEventItem(resources)

val TradingHoursConverter.tag: String get() = name

/** The key of the converter's cache of parsed ranges (a range's text). */
typealias CacheKey = String
