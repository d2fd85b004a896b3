package com

import android.os.Parcelable
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoRegularDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.parcelize.Parcelize

/*
 * The economic calendar list (EconomicCalendarDestination, its view model CalendarViewModel): the state, events,
 * reducer, load handler and effect handler its first-commit files name (written: no file holds them; ServiceFactory
 * case 34 builds them).
 */

/** The list screen's view model under the destination's name. */
typealias EconomicCalendarViewModel = CalendarViewModel

/** Opens the calendar on one feed category (the deep link and the AI analytics sheet open it with none). */
@Parcelize
class EconomicCalendarMode(val category: CategoryOptions) : Parcelable

/** The category the view model starts with: the mode's, else the feed's default. */
val EconomicCalendarDestination.initialFeedCategory: CategoryOptions
    get() = mode?.category ?: CategoryOptions.DEFAULT

/** The calendar list's state. */
sealed interface ComposeOwner {
    /** Loading (the view model starts with 0: no rows shown yet). */
    data class Initial(val shownRows: Int) : ComposeOwner

    /** The events of the filters, the filters' chips, the countries to pick from and whether the feedback card shows. */
    data class Loaded(
        val filters: ImmutableList<Slots>,
        val events: ImmutableList<CalendarEvent>,
        val updatedAt: String,
        val countries: ComposeKey,
        val showFeedback: Boolean,
    ) : ComposeOwner

    /** The load failed: the screen offers a retry. */
    data object Failed : ComposeOwner

    /** The filter chips above the list: each one's label and what it holds. */
    sealed interface Slots {
        val title: String

        data class Title(override val title: String, val categories: ImmutableList<CategoryOptions>) : Slots
        data class Period(override val title: String, val period: PeriodFilter) : Slots
        data class Impact(override val title: String, val impacts: ImmutableList<CalendarEvent.ImpactItem>) : Slots
        data class Countries(override val title: String, val codes: ImmutableList<String>) : Slots
    }

    /** The countries of the filter, the popular ones' codes and which of the two sets is picked. */
    data class ComposeKey(
        val items: ImmutableList<Item>,
        val popular: ImmutableList<String>,
        val popularity: Popularity,
    ) {
        data class Item(val code: String, val name: String, val flag: String, val isChecked: Boolean)

        enum class Popularity { ALL, POPULAR, NONE }

        /** The countries sheet's name of the two sets it picks (SearchListContent's filterSheet). */
        object Group {
            val ALL = Popularity.ALL
            val POPULAR = Popularity.POPULAR
        }
    }
}

/** What the calendar list's store handles: the screen's events and the load's results. */
interface CalendarScreenEvent {
    /** The view model's start: the list loads. */
    data class Initial(val category: CategoryOptions) : CalendarScreenEvent

    /** A tap on an event: its info opens. */
    data class EventClick(val event: CalendarEvent) : CalendarScreenEvent

    /** The retry after a failed load. */
    data object Retry : CalendarScreenEvent
}

/** The screen is shown (the destination sends it once; the analytics report the view). */
data object InitEvent : CalendarScreenEvent

/** The feedback card's star rating. */
data class RatingResult(val score: Int) : CalendarScreenEvent

/** The feedback card's rating with its text. */
data class FeedbackResult(val score: Int, val feedback: String) : CalendarScreenEvent

/** A choice of the impact sheet: that impact is added to or taken from the list's filter. */
data class ImpactToggled(val impact: CalendarEvent.ImpactItem) : CalendarScreenEvent

/** The feedback card closed unanswered. */
data object FeedbackDismissed : CalendarScreenEvent

/** The load's results (InitEventCoroutine) and the events stream's changes (EconomicCalendarHandleCommand). */
interface EventFeedbackResult : CalendarScreenEvent {
    /** A load that succeeded: the stream then asks for the changes after [updatedAt]. */
    interface Loaded : EventFeedbackResult {
        val updatedAt: String
    }

    data class Success(
        val filters: ImmutableList<ComposeOwner.Slots>,
        val events: ImmutableList<CalendarEvent>,
        override val updatedAt: String,
        val countries: ComposeOwner.ComposeKey,
        val showFeedback: Boolean,
    ) : Loaded

    data object Failure : EventFeedbackResult

    /** Changed or new [events] and the ids of the removed ones. */
    data class EventUpdated(val events: List<CalendarEvent>, val removedIds: Set<Long>) : EventFeedbackResult
}

/**
 * The command to load the list and follow its changes: with the saved (else the default) filters; [resetFilter] takes
 * the default ones, [currencyCountry] narrows the saved ones to that country and saves them; [filters] (a filter sheet's
 * choice) are saved first.
 */
data class EconomicCalendarCommandInput(
    val resetFilter: Boolean = false,
    val currencyCountry: String? = null,
    val filters: EconomicCalendarFilters? = null,
)

/** The command to note that the feedback card was answered or closed (it shows again 30 days later). */
data object HideFeedback

/** The calendar list's effects. */
sealed interface CalendarEffect {
    data class OpenEvent(val eventId: Long, val groupId: Long) : CalendarEffect
}

/** The calendar list's reducer (ServiceFactory case 34's wx0). */
class EconomicCalendarReducer : Reducer<ComposeOwner, CalendarScreenEvent, Any, CalendarEffect> {
    override fun reduce(state: ComposeOwner, event: CalendarScreenEvent): ReducerResult<ComposeOwner, Any, CalendarEffect> =
        when (event) {
            is CalendarScreenEvent.Initial, CalendarScreenEvent.Retry ->
                ReducerResult(ComposeOwner.Initial(0), command = EconomicCalendarCommandInput())
            is EventFeedbackResult.Success ->
                ReducerResult(ComposeOwner.Loaded(event.filters, event.events, event.updatedAt, event.countries, event.showFeedback))
            EventFeedbackResult.Failure -> ReducerResult(ComposeOwner.Failed)
            is EventFeedbackResult.EventUpdated ->
                if (state is ComposeOwner.Loaded) ReducerResult(state.copy(events = state.events.updatedWith(event))) else ReducerResult(state)
            is CalendarScreenEvent.EventClick ->
                ReducerResult(state, effect = CalendarEffect.OpenEvent(event.event.id, event.event.eventId))
            is RatingResult, is FeedbackResult, FeedbackDismissed ->
                ReducerResult(if (state is ComposeOwner.Loaded) state.copy(showFeedback = false) else state, command = HideFeedback)
            is FilterAction, is ImpactToggled -> if (state is ComposeOwner.Loaded) state.filtered(event) else ReducerResult(state)
            else -> ReducerResult(state)
        }

    /**
     * The filter sheets' choices: the countries sheet's picks change its countries (all of them: ALL; the popular ones:
     * POPULAR); applying them, or an impact's choice, loads the list with the chips' filters so changed.
     */
    private fun ComposeOwner.Loaded.filtered(event: CalendarScreenEvent): ReducerResult<ComposeOwner, Any, CalendarEffect> {
        fun picked(pick: (ComposeOwner.ComposeKey.Item) -> Boolean) = countries.items.map { it.copy(isChecked = pick(it)) }.let { items ->
            val codes = items.filter { it.isChecked }.map { it.code }.toSet()
            val popularity = when {
                codes.size == items.size -> ComposeOwner.ComposeKey.Popularity.ALL
                codes == countries.popular.toSet() -> ComposeOwner.ComposeKey.Popularity.POPULAR
                else -> ComposeOwner.ComposeKey.Popularity.NONE
            }
            ReducerResult<ComposeOwner, Any, CalendarEffect>(copy(countries = countries.copy(items = items.toImmutableList(), popularity = popularity)))
        }
        val chosen = EconomicCalendarFilters(
            filters.filterIsInstance<ComposeOwner.Slots.Period>().first().period,
            filters.filterIsInstance<ComposeOwner.Slots.Impact>().first().impacts.map { it.code },
            filters.filterIsInstance<ComposeOwner.Slots.Countries>().first().codes,
            filters.filterIsInstance<ComposeOwner.Slots.Title>().first().categories,
        )
        fun load(filters: EconomicCalendarFilters) = ReducerResult<ComposeOwner, Any, CalendarEffect>(
            ComposeOwner.Initial(0), command = EconomicCalendarCommandInput(filters = filters),
        )
        return when (event) {
            is FilterAction.ToggleItem -> picked { (it.code == event.item.code) != it.isChecked }
            is FilterAction.SelectGroup -> picked { event.group == ComposeOwner.ComposeKey.Popularity.ALL || it.code in countries.popular }
            FilterAction.ClearSelection -> picked { false }
            is FilterAction.Restore -> ReducerResult(copy(countries = event.sheet))
            FilterAction.OnApplyFilter -> load(chosen.copy(countryCodeList = countries.selectedIds))
            is ImpactToggled -> load(
                chosen.copy(importanceList = CalendarEvent.ImpactItem.entries.map { it.code }.filter { (it in chosen.importanceList) != (it == event.impact.code) }),
            )
            else -> ReducerResult(this)
        }
    }
}

/** The list's events with the stream's changes: changed ones replaced, new ones added, removed ones dropped; by time. */
fun List<CalendarEvent>.updatedWith(update: EventFeedbackResult.EventUpdated): ImmutableList<CalendarEvent> {
    val changed = update.events.map { it.id }.toSet()
    return (filter { it.id !in changed && it.id !in update.removedIds } + update.events).sortedBy { it.time }.toImmutableList()
}

/**
 * Loads the list and follows its changes (ServiceFactory case 34's ov0; EconomicCalendarHandleCommand's context): the
 * saved filters, else today's with the popular countries. A new load command ends the previous one's stream.
 */
class CalendarLoadHandler(
    val repository: FeedRepository,
    val popularCountries: EventInfoSource,
    val resourceProvider: ResourceProvider,
) : StoreHandler<Any, CalendarScreenEvent> {
    /** EconomicCalendarHandleCommand's name of the popular countries. */
    val defaults: EventInfoSource get() = popularCountries

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<Any>): Flow<CalendarScreenEvent> =
        commands.filterIsInstance<EconomicCalendarCommandInput>().flatMapLatest { input ->
            flow<EventFeedbackResult> {
                input.filters?.let { repository.preferences.put(it, "economic_calendar_events_filters") }
                EconomicCalendarHandleCommand(input, this@CalendarLoadHandler).handleCommand(this)
            }
        }
}

/** Hands the events stream's changes on as [EventFeedbackResult.EventUpdated] (deleted events count as removed). */
class EconomicCalendarEventCollector(
    private val downstream: FlowCollector<EventFeedbackResult.EventUpdated>,
    private val context: CalendarLoadHandler,
) : FlowCollector<CalendarData> {
    override suspend fun emit(value: CalendarData) {
        downstream.emit(value.toEventUpdated(context.resourceProvider))
    }
}

/** The stream's changes as the lists apply them (deleted events count as removed). */
fun CalendarData.toEventUpdated(resources: ResourceProvider): EventFeedbackResult.EventUpdated {
    val (removed, changed) = events.partition { it.isDeleted }
    return EventFeedbackResult.EventUpdated(
        changed.map { it.toCalendarEventItem(resources) },
        (removed + removedEvents).map { it.id }.toSet(),
    )
}

/** Notes when the feedback card was closed (ServiceFactory case 34's bx0): the loader shows it again 30 days later. */
class CalendarFeedbackHandler(private val repository: FeedRepository) : StoreHandler<Any, CalendarScreenEvent> {
    override fun createFlow(commands: Flow<Any>): Flow<CalendarScreenEvent> =
        commands.filterIsInstance<HideFeedback>().transform<HideFeedback, CalendarScreenEvent> {
            repository.calendarFeedbackTimeMillis = System.currentTimeMillis()
        }
}

/** The calendar list's effects (ServiceFactory case 34's Ov0): an event's tap opens its info screen. */
class EconomicCalendarEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: CalendarEffect) {
        when (effect) {
            is CalendarEffect.OpenEvent ->
                navigationState.regular.navigate(EconomicCalendarEventInfoRegularDestination(effect.eventId, effect.groupId))
        }
    }
}

/** The title of the categories chip: all, one category's name, or the first one's and the count. */
object CategoryTitles {
    fun categoryTitle(all: List<CategoryOptions>, chosen: List<CategoryOptions>, resources: ResourceProvider): String =
        when {
            chosen.isEmpty() || chosen.containsAll(all) -> resources.getString(R.string.app_more_economic_calendar_filter_tag_category_all)
            chosen.size == 1 -> resources.getString(chosen[0].titleRes)
            else -> resources.getString(chosen[0].titleRes) + " • " + chosen.size
        }
}

// InitEventCoroutine's and EconomicCalendarHandleCommand's names of the data side.
val FeedRepository.eventsApi: CalendarApi get() = api

fun FeedRepository.getSavedFilter(): EconomicCalendarFilters? = getEventsFilters()

val FeedRepository.preferences: PrefixedStorage get() = prefStorage

fun PrefixedStorage.put(value: Any?, key: String) = setObject(value, key)

fun FeedRepository.observeEvents(target: LabeledTarget): Flow<CalendarData> = observeCalendar(target)

var FeedRepository.isFirstVisit: Boolean
    get() = isFirstCalendarVisit
    set(value) {
        isFirstCalendarVisit = value
    }

/** When the feedback card was last closed. */
val FeedRepository.remindersHiddenAt: Long get() = calendarFeedbackTimeMillis

/** The feedback card is offered at all (no file turns it off). */
val FeedRepository.isRemindersAvailable: Boolean get() = true

/** The feedback card asks for a rating (no file turns it off). */
val FeedRepository.isAppReviewAvailable: Boolean get() = true

suspend fun FeedRepository.getCountries(): RequestResult<EconomicCalendarCountriesResponse> =
    when (val countries = loadCalendarCountries()) {
        is RequestResult.Success -> RequestResult.Success(EconomicCalendarCountriesResponse(countries.value))
        is RequestResult.Failure -> countries
    }

/**
 * The events of the period with the filters. [type] and [search] have no field in the request: the list sends none
 * (null and "").
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CalendarApi.getEvents(
    type: String?,
    countryCode: String,
    search: String,
    startDate: String,
    endDate: String,
    importance: String,
    categories: String,
): RequestResult<EconomicCalendarEventListResponse> =
    when (val result = fetchEvents(countryCode, startDate, endDate, importance, categories)) {
        is FetchResult.FetchSuccess -> RequestResult.Success(result.value)
        is FetchResult.Failure -> RequestResult.Failure(result.cause)
    }

/** The request's names of the categories. */
fun CompatUtils.extractScopeNames(categories: List<CategoryOptions>): List<String> = categories.map { it.name.lowercase() }

fun <T> EventListFactory.fromList(list: List<T>): ImmutableList<T> = list.toImmutableList()

fun <T> EventListFactory.fromArray(array: Array<out T>): ImmutableList<T> = array.toList().toImmutableList()

/** The bound's moment, as the custom period's label prints it. */
val DateValue.end: Date get() = toDate()
