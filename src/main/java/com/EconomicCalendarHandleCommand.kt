/*
 * Chooses an event filter for one command, runs the first load with it, emits the load result and,
 * only when that result is Loaded, goes on forwarding event updates from the repository to the
 * same collector. A country input replaces the country list of the saved filter, or of the
 * defaults, and saves the result. Otherwise the saved filter is used, falling back to defaults.
 */
package com

import com.CalendarLoadHandler as EconomicCalendarContext
import com.createImpactFilterState as createDefaultFilter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EconomicCalendarHandleCommand(private val input: EconomicCalendarCommandInput, private val context: EconomicCalendarContext){
    suspend fun handleCommand(collector: FlowCollector<EventFeedbackResult>) {
        val repository = context.repository
        val defaults = context.defaults

        // resetFilter wins over currencyCountry: when both are set, the defaults are used and
        // nothing is saved.
        val filter = if (input.resetFilter) {
            createDefaultFilter(defaults.value())
        } else if (input.currencyCountry != null) {
            (repository.getSavedFilter()
                ?: createDefaultFilter(
                    defaults.value()
                )).copy(
                countryCodeList = listOf(input.currencyCountry)
            ).also { filter ->
                repository.preferences.put(
                    filter,
                    "economic_calendar_events_filters"
                )
            }
        } else {
            repository.getSavedFilter() ?: createDefaultFilter(
                defaults.value()
            )
        }

        val result = coroutineScope(InitEventCoroutine(context, filter))
        collector.emit(result)
        if (result is EventFeedbackResult.Loaded){
            defaults.onEventsLoaded()
            // collect suspends here until the observed flow ends, so handleCommand returns only
            // then.
            repository.observeEvents(LabeledTarget(filter, result.updatedAt, "")).collect(EconomicCalendarEventCollector(EconomicCalendarEventFilter(collector), context))
        }
    }

    class EconomicCalendarEventFilter<T>(private val downstream: FlowCollector<EventFeedbackResult>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any observed value that is not EventUpdated throws ClassCastException at this cast.
            val event = value as EventFeedbackResult.EventUpdated
            downstream.emit(event)
        }
    }
}
