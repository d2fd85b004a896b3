/*
 * Serializable chart symbol description whose JSON keys and class serial name are set by
 * @SerialName. The companion create takes a symbol, a digit count and a description. It derives
 * pricescale and the resolution list from them. It then calls the short constructor, which sets
 * every other field to a fixed default.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewSymbolInfo")
data class TradingViewSymbolInfo(
    val ticker: String,
    val name: String,
    @SerialName("full_name") val fullName: String,
    val description: String,
    @SerialName("logo_urls") val logoUrls: String,
    val type: String,
    val session: String,
    val exchange: String,
    val minmov: Int?,
    val pricescale: Int,
    @SerialName("has_ticks") val hasTicks: Boolean,
    @SerialName("has_daily") val hasDaily: Boolean,
    @SerialName("has_intraday") val hasIntraday: Boolean,
    @SerialName("has_no_volume") val hasNoVolume: Boolean,
    @SerialName("has_weekly_and_monthly") val hasWeeklyAndMonthly: Boolean,
    @SerialName("supported_resolutions") val supportedResolutions: List<String>,
    @SerialName("volume_precision") val volumePrecision: Int,
    @SerialName("data_status") val dataStatus: String,
    val delay: Int,
    @SerialName("has_empty_bars") val hasEmptyBars: Boolean,
    val timezone: String
) {

    /**
     * Fixed defaults: empty logo URLs, type "stock", session "1;24x7", exchange a single space,
     * minmov 1 and no ticks. Daily, intraday, no-volume and weekly/monthly are on. Volume
     * precision is 2, status "streaming", delay 0, no empty bars, timezone Europe/Helsinki.
     */
    constructor(
        ticker: String,
        name: String,
        fullName: String,
        description: String,
        pricescale: Int,
        supportedResolutions: ArrayList<String>
    ) : this(
        ticker,
        name,
        fullName,
        description,
        "",
        "stock",
        "1;24x7",
        " ",
        1,
        pricescale,
        false,
        true,
        true,
        true,
        true,
        supportedResolutions,
        2,
        "streaming",
        0,
        false,
        "Europe/Helsinki"
    )

    /** The exchange's code: create() puts it in the description (ChartController's service.exchangeMic). */
    val exchangeMic: String get() = description

    /** [create] under ChartViewFactory's names: the [mode] is the digits, the [resolution] the description. */
    object Factory {
        fun create(symbol: String, mode: Int, resolution: String) = TradingViewSymbolInfo.create(symbol, mode, resolution)
    }

    companion object {

        fun create(symbol: String, digits: Int, description: String): TradingViewSymbolInfo {
            // pricescale is 10 to the power of digits, truncated to Int. For example, digits 2
            // gives 100 and digits 5 gives 100000. A negative digit count gives 0, because 0.1
            // truncates to 0.
            val pricescale = Math.pow(10.0, digits.toDouble()).toInt()
            // Adds one resolution per ChartModel, in the enum's declaration order.
            val models = ChartConfig.ChartModel.values().toList()
            val resolutions = ArrayList<String>(models.size)
            for (model in models) {
                resolutions.add(model.resolution)
            }
            // The symbol serves as ticker, name and full name alike.
            return TradingViewSymbolInfo(symbol, symbol, symbol, description, pricescale, resolutions)
        }
    }
}
