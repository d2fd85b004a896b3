/*
 * Keeps the chart screen's state as one immutable State value in a MutableStateFlow, and every
 * change here goes through update with copy, so a concurrent write is not overwritten by a stale
 * copy. Two entry points feed it: dispatch applies bridge actions at once on the caller's thread,
 * while onEvent launches a coroutine on the IO scope and applies intents there. Request statuses
 * and subscriber times are keyed by strings made of instrument, "_#_" and timeframe code, the same
 * shape instrumentKey builds. Readers collect uiState, or state, which is the same flow.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.LinkedHashMap

// The store's own events (ChartController's name for them is ChartIntent).

class ChartStateStore {
    /**
     * subscribers maps a key to a candle time, stored as 0 when a subscription arrives without
     * one; candlesRequestStatus maps a key to its latest request status.
     */
    data class State(
        val subscribers: Map<String, Long>,
        val isChartReady: Boolean,
        val candlesRequestStatus: Map<String, RequestStatus>,
        val currentInstrument: String,
        val currentTimeFrame: ChartConfig.ChartModel,
    ) {
        /**
         * Joins the instrument and the timeframe code with "_#_": instrument "ABC" on a timeframe
         * whose code is "m5" gives "ABC_#_m5". IntervalChanged splits such a key back with
         * substringBeforeLast.
         */
        fun instrumentKey(): String = "${currentInstrument}_#_${currentTimeFrame.code}"

        /** The key of the current instrument and timeframe (ChartController's name). */
        fun currentCacheKey(): String = instrumentKey()
    }

    /**
     * Each onEvent call runs in a new coroutine in this scope, so the state has not yet changed
     * when onEvent returns.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts with an empty instrument, no statuses or subscribers, the chart not ready and
     * MINUTE_5 as the timeframe.
     */
    val mutableState =
        MutableStateFlow(
            State(
                subscribers = emptyMap(),
                isChartReady = false,
                candlesRequestStatus = emptyMap(),
                currentInstrument = "",
                currentTimeFrame = ChartConfig.ChartModel.MINUTE_5,
            ),
        )

    val uiState = mutableState.asStateFlow()

    /** The state as ChartController reads it. */
    val state get() = uiState

    /** ChartController's name for [onEvent]. */
    fun loadChart(intent: ChartIntent) = onEvent(intent)

    /**
     * What the chart bridge reports: a request started, loaded or failed for a key; a symbol
     * subscribed (with its last candle's time) or unsubscribed; a candle update; the theme applied
     * (the chart is ready then).
     */
    fun dispatch(action: ChartAction) {
        // Runs synchronously, unlike onEvent. Subscribe, HistoryLoaded and HistoryLoadFailed only
        // set candlesRequestStatus; SymbolSubscribed and CandleUpdated overwrite the time stored
        // under their key, and SymbolUnsubscribed removes it.
        when (action) {
            is ChartAction.Subscribe -> updateRequestStatus(this, action.instrumentKey, RequestStatus.LOADING)
            is ChartAction.HistoryLoaded -> updateRequestStatus(this, action.instrumentKey, RequestStatus.SUCCESS)
            is ChartAction.HistoryLoadFailed -> updateRequestStatus(this, action.instrumentKey, RequestStatus.ERROR)
            is ChartAction.SymbolSubscribed ->
                mutableState.update { it.copy(subscribers = it.subscribers + (action.symbolFull to (action.lastCandleTime ?: 0L))) }
            is ChartAction.SymbolUnsubscribed -> mutableState.update { it.copy(subscribers = it.subscribers - action.symbolFull) }
            is ChartAction.CandleUpdated ->
                mutableState.update { it.copy(subscribers = it.subscribers + (action.instrumentKey to action.time)) }
            // This is the only action in dispatch that touches isChartReady; a later StatusChanged
            // intent with a status other than OnReady sets it back to false.
            ChartAction.ThemeApplied -> mutableState.update { it.copy(isChartReady = true) }
        }
    }

    companion object {
        /**
         * A null status removes the key instead of storing a value.
         */
        fun updateRequestStatus(
            charState: ChartStateStore,
            instrument: String,
            status: RequestStatus?,
        ) {
            // The map is copied from the current value inside update, so a change made by another
            // coroutine in between is kept in this copy.
            val repository = charState.mutableState
            repository.update { currentValue ->
                val updatedMap = LinkedHashMap(currentValue.candlesRequestStatus)
                if (status == null) {
                    updatedMap.remove(instrument)
                } else {
                    updatedMap[instrument] = status
                }
                currentValue.copy(
                    candlesRequestStatus = updatedMap,
                )
            }
        }
    }

    fun onEvent(event: ChartIntent) {
        scope.launch(Dispatchers.IO) {
            when (event) {
                is ChartIntent.StatusChanged -> {
                    // The status is stored under the key of the instrument and timeframe current
                    // at this moment, not under a key from the event, and isChartReady follows it:
                    // true only for OnReady.
                    mutableState.update { currentState ->
                        val newStatusMap =
                            currentState.candlesRequestStatus + (
                                currentState.instrumentKey() to
                                    when (event.status) {
                                        is TvCandleSource.Status.OnLoadSuccess -> RequestStatus.SUCCESS
                                        is TvCandleSource.Status.OnLoadError -> RequestStatus.ERROR
                                        is TvCandleSource.Status.OnLoading -> RequestStatus.LOADING
                                        is TvCandleSource.Status.OnReady -> RequestStatus.READY
                                    }
                            )
                        currentState.copy(
                            isChartReady = event.status is TvCandleSource.Status.OnReady,
                            candlesRequestStatus = newStatusMap,
                        )
                    }
                }

                is ChartIntent.IntervalChanged -> {
                    // The map is built from the current state inside update, so status changes
                    // that landed in between are kept.
                    mutableState.update { currentState ->
                        val newStatusMap =
                            currentState.candlesRequestStatus + (event.instrumentKey to RequestStatus.READY)
                        // The instrument is the part of the key before its last "_#_" ("ABC_#_m5"
                        // gives "ABC"; a key without the delimiter is taken whole), while the
                        // timeframe comes from event.interval, not from the key.
                        currentState.copy(
                            currentInstrument = event.instrumentKey.substringBeforeLast(delimiter = "_#_"),
                            currentTimeFrame = event.interval,
                            candlesRequestStatus = newStatusMap,
                        )
                    }
                }

                is ChartIntent.SubscribersCountUpdated -> {
                    // Replaces the whole map, so times stored by dispatch for keys absent from
                    // counts are dropped.
                    mutableState.update { currentState ->
                        currentState.copy(subscribers = event.counts)
                    }
                }

                is ChartIntent.SelectSymbol -> {
                    // Only the instrument changes, so instrumentKey now pairs the new symbol with
                    // the old timeframe.
                    mutableState.update { state -> state.copy(currentInstrument = event.symbol) }
                }

                is ChartIntent.ChartModeChanged -> {
                    // instrumentKey is read from the state before the copy, so READY is stored
                    // under the old timeframe's key and the new timeframe gets no entry.
                    mutableState.update { state ->
                        state.copy(
                            candlesRequestStatus = state.candlesRequestStatus + (state.instrumentKey() to RequestStatus.READY),
                            currentTimeFrame = event.modelType,
                        )
                    }
                }
            }
        }
    }
}
