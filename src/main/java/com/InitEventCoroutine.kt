/*
 * Builds the initial economic-calendar screen state from a filter query by fetching events and the
 * country list concurrently. Only when both requests succeed are they combined with the query into
 * filter slots, country keys, a popularity mark and a reminder flag inside
 * EventFeedbackResult.Success. invoke simply delegates to load, so the object can be passed
 * wherever a suspend (CoroutineScope) -> EventFeedbackResult is expected. The handler supplies the
 * repository, the popular countries and the resources. The repository's first-visit flag is read
 * and, on success, cleared, so only the first successful load sees it set.
 */
package com

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import com.CalendarLoadHandler as EconomicCalendarCommandHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class InitEventCoroutine(
    val handler: EconomicCalendarCommandHandler,
    val query: EconomicCalendarFilters,
) : suspend (CoroutineScope) -> EventFeedbackResult {
    /** The load, as the load command runs it (coroutineScope(InitEventCoroutine(...))). */
    override suspend fun invoke(scope: CoroutineScope): EventFeedbackResult = load()

    suspend fun load(): EventFeedbackResult {
        val categories = query.categoryList
        val currencies = query.countryCodeList
        val popularCountries = handler.popularCountries
        val resourceProvider = handler.resourceProvider

        // coroutineScope waits for both async children. If one throws, the other is cancelled and
        // await rethrows, so only RequestResult failures reach the Failure branch.
        return coroutineScope {
            val events = async {
                with(handler.repository.eventsApi) {
                    // Country codes, importances and category scope names are each comma-joined,
                    // so ["US","EU"] becomes "US,EU".
                    getEvents(
                        null,
                        query.countryCodeList.joinToString(","),
                        "",
                        query.periodFilter.start.format(),
                        query.periodFilter.end.format(),
                        query.importanceList.joinToString(","),
                        CompatUtils.extractScopeNames(query.categoryList)
                            .joinToString(","),
                    )
                }
            }
            val countries = async { handler.repository.getCountries() }
            val eventListResult = events.await()
            val countriesListResult = countries.await()
            // If either request fails the result is Failure, and partial data is never shown.
            if (eventListResult is RequestResult.Success && countriesListResult is RequestResult.Success) {
                val eventsList = eventListResult.value.events
                    .filterNot { it.isDeleted }
                    .map { it.toCalendarEventItem(resourceProvider) }
                val countriesList = countriesListResult.value.items
                val top = countriesList.filter { it.code in popularCountries.codes() }
                val rest = countriesList.filter { it.code !in popularCountries.codes() }
                // Popular countries go last: with countries A, B, C and popular code B, the order
                // becomes A, C, B. A country is checked when its code is in the query's country
                // list.
                val countries = rest.plus(top).map { country ->
                    ComposeOwner.ComposeKey.Item(
                        code = country.code,
                        name = country.name,
                        flag = country.flag,
                        isChecked = currencies.contains(country.code),
                    )
                }
                // This is read before the flag is cleared below, so the reminder check for this
                // load still treats the visit as a first visit.
                val isFirstVisit = handler.repository.isFirstVisit
                // The names of the checked countries, in the reordered list's order, feed the
                // countries label.
                val popularCountriesNew = countries.filter {
                    it.code in currencies
                }.map { it.name }
                val importances = query.importanceList
                val period = query.periodFilter
                // The title is built over all category options except STOCKS.
                val title = CategoryTitles.categoryTitle(
                    CategoryOptions.entries - CategoryOptions.STOCKS,
                    categories,
                    resourceProvider,
                )
                val icons = EventListFactory.fromList(categories)
                val calendarTitle = ComposeOwner.Slots.Title(
                    title,
                    icons,
                )
                val category = dateRangeLabel(period, resourceProvider)
                val calendarCategory = ComposeOwner.Slots.Period(category, period)
                val importancesTitle = impactLabel(importances, resourceProvider)
                // Importance values that match no ImpactItem fall back to LOW.
                val impactIcons = importances.map {
                    when (it) {
                        CalendarEvent.ImpactItem.HIGH.value -> CalendarEvent.ImpactItem.HIGH
                        CalendarEvent.ImpactItem.MEDIUM.value -> CalendarEvent.ImpactItem.MEDIUM
                        CalendarEvent.ImpactItem.LOW.value -> CalendarEvent.ImpactItem.LOW
                        else -> CalendarEvent.ImpactItem.LOW
                    }
                }
                val importancesIcons = EventListFactory.fromList(impactIcons)
                val calendarImportance = ComposeOwner.Slots.Impact(
                    importancesTitle,
                    importancesIcons,
                )
                val countriesTitle = countriesLabel(
                    popularCountriesNew,
                    countries.size,
                    resourceProvider,
                )
                val countriesIcons = EventListFactory.fromList(currencies)
                val calendarCountries = ComposeOwner.Slots.Countries(
                    countriesTitle,
                    countriesIcons,
                )
                val calendarFilters = EventListFactory.fromArray(
                    arrayOf(
                        calendarTitle,
                        calendarCategory,
                        calendarImportance,
                        calendarCountries,
                    )
                )
                val calendarEvents = EventListFactory.fromList(eventsList)
                val lastUpdate = (eventListResult.value).updatedAt
                val checkedCodes = countries.filter { it.isChecked }.map { it.code }
                val popularity: ComposeOwner.ComposeKey.Popularity
                when {
                    // The ALL test runs first, so selecting every country gives ALL even when that
                    // also equals the popular set. An empty country list also counts as ALL,
                    // because 0 == 0.
                    checkedCodes.size == countries.size -> {
                        popularity = ComposeOwner.ComposeKey.Popularity.ALL
                    }
                    // Both code lists are compared as sets: order and repeated codes make no
                    // difference.
                    checkedCodes.toSet() == popularCountries.codes().toSet() -> {
                        popularity = ComposeOwner.ComposeKey.Popularity.POPULAR
                    }
                    else -> {
                        popularity = ComposeOwner.ComposeKey.Popularity.NONE
                    }
                }
                val calendarKeys = ComposeOwner.ComposeKey(
                    EventListFactory.fromList(countries),
                    EventListFactory.fromList(popularCountries.codes()),
                    popularity,
                )
                // This is the instant 30 days ago; the reminder needs the last hide time to be
                // older than that.
                val date = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
                val calendarReminder = with(handler.repository) {
                    // For example, a reminder hidden 31 days ago on a returning visit, with
                    // reminders and app review available, gives true. One hidden 29 days ago gives
                    // false.
                    !isFirstVisit && remindersHiddenAt < date && isRemindersAvailable && isAppReviewAvailable
                }
                val feedback = EventFeedbackResult.Success(
                    calendarFilters,
                    calendarEvents,
                    lastUpdate,
                    calendarKeys,
                    calendarReminder,
                )
                // The first-visit flag is cleared once the initial event has been built.
                if (isFirstVisit) {
                    handler.repository.isFirstVisit = false
                }
                feedback
            } else {
                EventFeedbackResult.Failure
            }
        }
    }
}
