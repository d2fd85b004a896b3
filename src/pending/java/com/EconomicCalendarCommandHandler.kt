/*
 * Turns a FeedCommand into a stream of economic calendar states: it fetches high-importance events
 * for roughly the coming week, emits them as one loaded list, then relays live updates for the
 * same filters. The fetch runs once when execute is called, before the returned flow is collected;
 * collecting the flow emits the snapshot and then follows the update subscription until it ends. A
 * failed fetch yields a single Error state instead.
 */
package com

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class EconomicCalendarCommandHandler(
    private val api: FeedRepository,
    private val dateFormatter: ResourceProvider
) : AbstractFlowUseCase<FeedCommand, Any, ResultContainer>(FeedCommand::class, true) {

    /**
     * The param is cast unchecked, so any non-FeedCommand argument throws ClassCastException.
     */
    override suspend fun execute(param: Any): Flow<CalendarState> {
        return handleCommand(param as FeedCommand)
    }

    private suspend fun handleCommand(command: FeedCommand): Flow<CalendarState> {
        // A null category means no country filter, so an empty countryCode parameter is sent.
        val countryCodeList = command.category?.let { listOf(it) } ?: emptyList()
        // The window starts three minutes before now and ends seven calendar days ahead, e.g.
        // Monday 10:00 gives Monday 09:57 to next Monday 10:00.
        val filters = EconomicCalendarFilters(
            periodFilter = PeriodFilter.Custom(
                startDate = DateTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3)),
                endDate = DateTime(Calendar.getInstance().apply { add(Calendar.DATE, 7) }.toMillis())
            ),
            importanceList = listOf("high"),
            countryCodeList = countryCodeList,
        )
        // The fetch happens outside the flow builder, so it runs on every execute call even if the
        // flow is never collected; list filters are sent comma-joined.
        val fetchState = api.calendarApi.fetchEvents(
            countryCode = filters.countryCodeList.joinToString(","),
            startDate = filters.periodFilter.start.format(),
            endDate = filters.periodFilter.end.format(),
            importance = filters.importanceList.joinToString(","),
            categories = filters.categoryList.extractScopeNames().joinToString(","),
        )
        return flow {
            when (fetchState) {
                is FetchResult.FetchSuccess -> {
                    val calendarResponse = fetchState.value
                    emit(
                        CalendarState.Loaded(
                            calendarResponse.events.filter { !it.isDeleted }.map {
                                it.toCalendarEventItem(dateFormatter)
                            }.create()
                        )
                    )
                    // The subscription reuses these filters plus the snapshot's updatedAt; each
                    // EventsUpdated is re-emitted into this flow through the collector wrapped by
                    // toEventsFlowMapper.
                    api.observeEvents(
                        EventsSubscriptionTarget(
                            filters = filters,
                            updatedAt = calendarResponse.updatedAt,
                        )
                    ).collect(object : FlowCollector<CalendarState.EventsUpdated> {
                        override suspend fun emit(value: CalendarState.EventsUpdated) {
                            this@flow.emit(value)
                        }
                    }.toEventsFlowMapper(this@EconomicCalendarCommandHandler))
                }

                is FetchResult.Failure -> {
                    emit(CalendarState.Error)
                }
            }
        }
    }
}
