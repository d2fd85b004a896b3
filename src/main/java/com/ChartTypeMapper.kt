/*
 * Maps ChartStyle to ChartType and back, and the reverse mapping treats a null ChartType as
 * Candles.
 */
package com

fun ChartStyle.toChartType(): ChartType = when (this) {
    ChartStyle.Candles -> ChartType.Candles
    // Line is created here with default arguments, while the reverse mapping matches any Line
    // instance by type.
    ChartStyle.Line -> ChartType.Line()
    ChartStyle.Area -> ChartType.Area
    ChartStyle.HollowCandles -> ChartType.HollowCandles
    ChartStyle.Bars -> ChartType.Bars
}

fun ChartType?.toFluentType(): ChartStyle = when (this) {
    ChartType.Candles -> ChartStyle.Candles
    is ChartType.Line -> ChartStyle.Line
    ChartType.Area -> ChartStyle.Area
    ChartType.Bars -> ChartStyle.Bars
    ChartType.HollowCandles -> ChartStyle.HollowCandles
    null -> ChartStyle.Candles
}
