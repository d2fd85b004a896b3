package com

import kotlinx.serialization.Serializable

/**
 * An instrument's info (InstrumentsApi.getInstrumentInfo; written: no file had it), as the info tab's loader
 * (InstrumentInfoHandleCommand) reads it: the contract's terms, and per week day its trading ranges in minutes from
 * midnight, which the loader prints ("09:30-24:00"). The enums' order is the loader's: it picks each label by ordinal.
 */
@Serializable
class InstrumentScheduleData(
    val description: String = "",
    val executionType: ExecutionType = ExecutionType.UNKNOWN,
    val contractSize: Double = 0.0,
    val marginCurrency: String = "",
    val swapType: SwapType = SwapType.UNKNOWN,
    val tripleSwapDay: WeekDay = WeekDay.UNKNOWN,
    val swapLong: String = "",
    val swapShort: String = "",
    val sessions: List<Session> = emptyList(),
) {
    @Serializable
    class Session(val day: WeekDay = WeekDay.UNKNOWN, val ranges: List<Range> = emptyList())

    @Serializable
    class Range(val fromMinutes: Int = 0, val toMinutes: Int = 0)

    enum class WeekDay { UNKNOWN, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }

    enum class ExecutionType { UNKNOWN, REQUEST, INSTANT, MARKET, EXCHANGE }

    enum class SwapType {
        UNKNOWN, DISABLED, POINTS, CURRENCY_SYMBOL, CURRENCY_MARGIN, CURRENCY_DEPOSIT, INTEREST_CURRENT, INTEREST_OPEN,
        REOPEN_CURRENT, REOPEN_BID, CURRENCY_PROFIT,
    }
}
