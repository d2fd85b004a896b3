package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.LinkedHashMap

class ChartStateStore {
    data class State(
        val subscribers: Map<String, Long>,
        val isChartReady: Boolean,
        val candlesRequestStatus: Map<String, RequestStatus>,
        val currentInstrument: String,
        val currentTimeFrame: ChartConfig.ChartModel,
    ) {
        /**
         * Example: instrument "EURUSD" with a timeframe code "M5" gives "EURUSD_#_M5";
         * IntervalChanged splits keys back at the last "_#_".
         */
        fun instrumentKey(): String = "${currentInstrument}_#_${currentTimeFrame.code}"
    }

    val scope = CoroutineScope(Dispatchers.IO)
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

    companion object {
        fun updateRequestStatus(
            charState: ChartStateStore,
            instrument: String,
            status: RequestStatus?,
        ) {
            // The map is copied from the value read before update, so a change made by another
            // coroutine in between is overwritten by this copy.
            val repository = charState.mutableState
            val updatedMap = LinkedHashMap(repository.value.candlesRequestStatus)
            if (status == null) {
                updatedMap.remove(instrument)
            } else {
                updatedMap[instrument] = status
            }
            repository.update { currentValue ->
                currentValue.copy(
                    candlesRequestStatus = updatedMap,
                )
            }
        }
    }

    fun onEvent(event: ChartEvent) {
        // Every event runs in its own coroutine, so two quick events are not guaranteed to apply
        // in the order they were sent.
        scope.launch(Dispatchers.IO) {
            when (event) {
                is ChartEvent.StatusChanged -> {
                    // A status is stored under the current instrument and timeframe key, not under
                    // the key of the source that reported it.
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

                is ChartEvent.IntervalChanged -> {
                    // The map is built from the state read before update, so the lambda may
                    // overwrite status changes that landed in between.
                    val newStatusMap =
                        mutableState.value.candlesRequestStatus + (event.instrumentKey to RequestStatus.READY)
                    mutableState.update { currentState ->
                        currentState.copy(
                            currentInstrument = event.instrumentKey.substringBeforeLast(delimiter = "_#_"),
                            currentTimeFrame = event.interval,
                            candlesRequestStatus = newStatusMap,
                        )
                    }
                }

                is ChartEvent.SubscribersCountUpdated -> {
                    mutableState.update { currentState ->
                        currentState.copy(subscribers = event.counts)
                    }
                }

                is ChartEvent.ChartModeChanged -> {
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
