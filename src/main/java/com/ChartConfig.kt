package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the TradingView chart bridge (JsTradingViewBridge) shows: the instrument (its symbol, contract
 * and symbol info), the timeframes offered and the first one, and the widget configuration whose
 * theme the bridge applies. ChartController switches the instrument with copy().
 */
data class ChartConfig(
    val assetSymbol: String,
    val contractId: Int,
    val service: TradingViewSymbolInfo,
    val supportedResolutions: List<ChartModel>,
    val defaultResolution: ChartModel,
    val theme: TradingViewChartInitialConfiguration,
) {
    /** ChartViewFactory's names: the instrument [symbol] and its [mode] (contract), the timeframes and the first one. */
    constructor(
        symbol: String,
        mode: Int,
        studyTypes: List<ChartModel>,
        initialStudies: ChartModel,
        initialSymbolInfo: TradingViewSymbolInfo,
        initialConfig: TradingViewChartInitialConfiguration,
    ) : this(symbol, mode, initialSymbolInfo, studyTypes, initialStudies, initialConfig)

    /** The chart's symbol ("" or "TEST": no server data is asked for). */
    val config: String get() = assetSymbol

    /** The symbol info handed to the chart's datafeed. */
    val symbolInfo: TradingViewSymbolInfo get() = service

    /** Decimal places of the instrument's prices. */
    val pricescale: Int get() = service.pricescale

    /**
     * A chart timeframe. [resolution] is its TradingView interval; the chart's cache keys are
     * "symbol_#_" followed by it (the bridge reads it as interval, the state store as code,
     * ChartController as id). The order is meant: the bridge and the formatters map by ordinal.
     */
    @Serializable
    enum class ChartModel(val resolution: String) {
        @SerialName("1T") TICK_1("1T"),
        @SerialName("1") MINUTE_1("1"),
        @SerialName("5") MINUTE_5("5"),
        @SerialName("15") MINUTE_15("15"),
        @SerialName("30") MINUTE_30("30"),
        @SerialName("60") MINUTE_60("60"),
        @SerialName("240") MINUTE_240("240"),
        @SerialName("1D") DAY_1("1D"),
        @SerialName("1W") WEEK_1("1W"),
        @SerialName("1M") MONTH_1("1M");

        val interval: String get() = resolution
        val code: String get() = resolution
        val id: String get() = resolution

        /** The timeframe as the history transaction records it. */
        fun toTimeFrame(): String = resolution

        companion object {
            fun fromInterval(interval: String): ChartModel? = entries.firstOrNull { it.resolution == interval }
        }
    }
}
