/*
 * Loads one economic-calendar event and turns it into messages on a cold flow. Each collection
 * runs three repository requests at once (event info, relevant instruments for the current
 * account's platform, and event history), waits for all three, then maps the results. If event
 * info fails, it emits LoadFailed and stops. If instruments or history fail, they only become
 * empty lists. After emitting Loaded it hands over to streamEventInfo, so the same flow carries
 * live updates.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.EventInfoCommand as InitEconomicCalendarEventInfoCommand
import com.FeedRepository as EconomicCalendarInteractor
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs one command with the handler whose repositories, tracker and resource provider every step
 * reads.
 */
class EconomicCalendarEventInfoCommandHandlerCoroutine(
    private val command: InitEconomicCalendarEventInfoCommand,
    private val handler: EconomicCalendarEventInfoCommandHandler
) {
    /** The loading of the command's event, as a flow (what EconomicCalendarEventInfoCommandHandler hands the store). */
    fun flow(): Flow<EventInfoMessage> = flow { collectEventInfo() }

    /**
     * Running as an extension on the collector lets the load emit straight into the flow built
     * above.
     */
    suspend fun FlowCollector<EventInfoMessage>.collectEventInfo() {
        EventInfoLoadCoroutine(this, command, handler)
    }

    private suspend fun EventInfoLoadCoroutine(
        flowCollector: FlowCollector<EventInfoMessage>,
        request: InitEconomicCalendarEventInfoCommand,
        session: EconomicCalendarEventInfoCommandHandler
    ) {
        val feed: EconomicCalendarInteractor = session.economicCalendarInteractor
        val flowFetch: ResourceProvider = session.resourcesProvider
        // coroutineScope lets the three async requests run concurrently, cancels the siblings if
        // one throws, and returns only after handleResults finishes.
        coroutineScope {
            val eventInfoDeferred = async { feed.repository.getEventInfo(request.eventId) }
            val relevantDeferred = async {
                feed.repository.getRelevantInstruments(
                    request.eventId,
                    session.accountRepository.currentAccount.provider().platform
                )
            }
            val historyDeferred: Deferred<RequestResult<EventHistoryData>> = async {
                // Equal ids fetch history by event id; otherwise the separate history id is used.
                if (request.eventId == request.historyEventId) feed.repository.getEventHistory(request.eventId, null, null, false, null)
                else feed.repository.getEventHistoryByHistoryId(request.historyEventId, null, null, false, null)
            }
            // All three awaits finish before any result is checked, so a slow history request also
            // delays the failure message for event info.
            val info = eventInfoDeferred.await()
            val relevant = relevantDeferred.await()
            val history = historyDeferred.await()
            handleResults(flowCollector, history, info, relevant, flowFetch, session, request, feed)
        }
    }

    private suspend fun handleResults(
        flowCollector: FlowCollector<EventInfoMessage>,
        history: RequestResult<EventHistoryData>,
        info: RequestResult<EconomicCalendarEventInfo>,
        relevant: RequestResult<RelevantInstrumentsData>,
        flowFetch: ResourceProvider,
        session: EconomicCalendarEventInfoCommandHandler,
        request: InitEconomicCalendarEventInfoCommand,
        feed: EconomicCalendarInteractor
    ) {
        val eventInfoData = when (info) {
            is RequestResult.Success -> info.data
            is RequestResult.Failure -> {
                // A failed event info reports the error with the generic toast text, emits
                // LoadFailed and returns, so neither Loaded nor streaming follows.
                ErrorLogger.report(
                    info.error
                ) { flowFetch.getString(R.string.app_toast_general_something_went_wrong) }
                flowCollector.emit(EventInfoMessage.LoadFailed())
                return
            }
        }
        // Set only after event info succeeded, before instruments and history are mapped.
        feed.isEventInfoShown = true
        val details = EventInfoFormatter.mapEventDetails(eventInfoData.event, flowFetch)
        val descriptor = EventInfoState.Data.Header(details, eventInfoData.description)
        val instruments = when (relevant) {
            is RequestResult.Success -> {
                // Tracking happens only when relevant instruments loaded.
                session.tracker.track()
                val accountId = session.accountRepository.currentAccount.provider().id
                val list = ArrayList<EventInfoState.Data.RelevantInstrument>()
                for (item in relevant.data.items) {
                    val found = session.instrumentsRepository.findInstrument(accountId, item.instrumentId)
                    // Items whose instrument isn't found for the current account are dropped, so
                    // three items with one unknown id give two rows.
                    if (found != null) {
                        val instrument = found.instrument
                        list.add(
                            EventInfoState.Data.RelevantInstrument(
                                item.title,
                                instrument.ticker,
                                instrument.symbol,
                                true,
                                instrument.description
                            )
                        )
                    }
                }
                list.toImmutableList()
            }
            is RequestResult.Failure -> persistentListOf()
        }
        val events = when (history) {
            is RequestResult.Success -> {
                val list = ArrayList<EventInfoState.Data.Item>()
                for (item in history.data.items) {
                    val suffix = item.suffix
                    val prefix = item.prefix
                    val time = item.date.toDate().time
                    val actual = item.actual
                    val actualValue = if (actual != null) {
                        val formattedActual = EventInfoFormatter.formatValue(actual, prefix, suffix)
                        // isBetter picks the style: null gives Plain, true Colored, false Html; a
                        // missing actual gives Dash whatever isBetter holds.
                        when (item.isBetter) {
                            null -> EventInfoState.Data.Value.Plain(formattedActual)
                            true -> EventInfoState.Data.Value.Colored(formattedActual)
                            false -> EventInfoState.Data.Value.Html(formattedActual)
                        }
                    } else {
                        EventInfoState.Data.Value.Dash
                    }
                    // The forecast is formatted even when actual is missing.
                    val formattedForecast = EventInfoFormatter.formatValue(item.forecast, prefix, suffix)
                    list.add(EventInfoState.Data.Item(item.id, time, actualValue, formattedForecast))
                }
                list.toImmutableList()
            }
            is RequestResult.Failure -> persistentListOf()
        }
        // Loaded always carries all three parts, with empty lists standing in for failed
        // instrument or history requests.
        flowCollector.emit(EventInfoMessage.Loaded(descriptor, instruments, events))
        // The flow stays active here while streamEventInfo collects live updates.
        flowCollector.streamEventInfo(request, eventInfoData, feed, session)
    }
}
