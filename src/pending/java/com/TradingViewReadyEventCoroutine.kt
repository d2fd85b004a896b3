/*
 * Applies one chart event to the shared mutable state of the ready manager. Subscriber,
 * instrument, time-frame and readiness changes go through atomic state updates. Load-status
 * changes either go through setState or edit a copied candlesRequestStatus map. Each branch copies
 * a map before editing it, so the map held in the current state is never mutated in place.
 */
package com

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class TradingViewReadyEventCoroutine(
    private val event: TradingViewEvent,
    private val stateHolder: TradingViewReadyManager,
) {

    suspend operator fun invoke() {

        val _state = stateHolder.mutableState
        when (event) {
            is TradingViewEvent.SubscribedDelayed -> {
                // The subscriber map is copied before the 200 ms delay, and the copy is written
                // after the delay.
                val pendingMap = LinkedHashMap(_state.value.subscribers)
                pendingMap[event.key] = event.value
                delay(200)
                _state.update { state ->
                    state.copy(subscribers = pendingMap.toMap())
                }
            }

            is TradingViewEvent.Unsubscribed -> {
                // filterKeys builds a new map without the event key; an absent key leaves the
                // contents unchanged.
                val remaining = LinkedHashMap(_state.value.subscribers)
                    .filterKeys { it != event.key }
                _state.update { state ->
                    state.copy(subscribers = remaining.toMap())
                }
            }

            is TradingViewEvent.InstrumentChanged -> {
                _state.update { state ->
                    state.copy(currentInstrument = event.instrument)
                }
            }

            is TradingViewEvent.LoadingStarted ->
                stateHolder.setState(event.key, ChartLoadStatus.LOADING)

            is TradingViewEvent.LoadingCleared -> {
                // Removing the key drops the entry's status altogether instead of setting a value.
                val statuses = LinkedHashMap(_state.value.candlesRequestStatus)
                statuses.remove(event.key)
                _state.update { state ->
                    state.copy(candlesRequestStatus = statuses)
                }
            }

            is TradingViewEvent.LoadingFailed ->
                stateHolder.setState(event.key, ChartLoadStatus.ERROR)

            is TradingViewEvent.TimeFrameChanged ->
                _state.update { state ->
                    state.copy(currentTimeFrame = event.timeFrame)
                }

            is TradingViewEvent.Subscribed -> {
                val updated = LinkedHashMap(_state.value.subscribers)
                updated[event.key] = event.value
                _state.update { state ->
                    state.copy(subscribers = updated.toMap())
                }
            }

            // ChartReady and ChartNotReady only toggle the readiness flag.
            TradingViewEvent.ChartReady ->
                _state.update { state ->
                    state.copy(isChartReady = true)
                }

            TradingViewEvent.ChartNotReady ->
                _state.update { state ->
                    state.copy(isChartReady = false)
                }

            is TradingViewEvent.ReloadStarted ->
                stateHolder.setState(event.key, ChartLoadStatus.LOADING)

            is TradingViewEvent.LoadingCompleted -> {
                // Completion stores the subscriber value and then removes the key's request
                // status, as two separate state updates.
                val updated = LinkedHashMap(_state.value.subscribers)
                updated[event.key] = event.value
                _state.update { state ->
                    state.copy(subscribers = updated.toMap())
                }

                val statuses = LinkedHashMap(_state.value.candlesRequestStatus)
                statuses.remove(event.key)
                _state.update { state ->
                    state.copy(candlesRequestStatus = statuses)
                }
            }

            is TradingViewEvent.ReloadFailed -> {
                // A failed reload marks the key as ERROR, the same status a failed load gets.
                stateHolder.setState(event.key, ChartLoadStatus.ERROR)
            }

            is TradingViewEvent.LoadingReset -> {
                // setState is called with null for the key here, instead of LOADING or ERROR.
                stateHolder.setState(event.key, null)
            }
        }
    }

}
