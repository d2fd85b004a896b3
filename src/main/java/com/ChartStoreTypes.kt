package com

/** The state of a chart's candle request for one "symbol_#_interval" key (ChartStateStore). */
enum class RequestStatus { READY, LOADING, SUCCESS, ERROR }

/** The chart's candle source. */
object TvCandleSource {
    /** What the candle source reports; ChartStateStore keeps it per instrument key. */
    sealed interface Status {
        object OnReady : Status
        object OnLoading : Status
        object OnLoadSuccess : Status
        data class OnLoadError(val error: Throwable? = null) : Status
    }
}

/** What ChartStateStore is told about the chart (onEvent / loadChart). */
sealed interface ChartIntent {
    data class StatusChanged(val status: TvCandleSource.Status) : ChartIntent
    data class IntervalChanged(val instrumentKey: String, val interval: ChartConfig.ChartModel) : ChartIntent
    data class SubscribersCountUpdated(val counts: Map<String, Long>) : ChartIntent
    data class ChartModeChanged(val modelType: ChartConfig.ChartModel) : ChartIntent
    data class SelectSymbol(val symbol: String) : ChartIntent
}

/** What the chart bridge reports to ChartStateStore (dispatch), keyed by "symbol_#_interval". */
sealed interface ChartAction {
    data class Subscribe(val instrumentKey: String) : ChartAction
    data class HistoryLoaded(val instrumentKey: String) : ChartAction
    data class HistoryLoadFailed(val instrumentKey: String) : ChartAction
    data class SymbolSubscribed(val symbolFull: String, val lastCandleTime: Long?) : ChartAction
    data class SymbolUnsubscribed(val symbolFull: String) : ChartAction
    data class CandleUpdated(val instrumentKey: String, val time: Long) : ChartAction
    object ThemeApplied : ChartAction
}
