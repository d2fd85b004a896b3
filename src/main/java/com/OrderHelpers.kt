package com

import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.OrderSide
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.UUID

/** A load of the instrument screen (info, price ranges): loading, loaded, or failed (R8's Lce). */
sealed interface InstrumentUiState<out T> {
    data object Loading : InstrumentUiState<Nothing>

    data class Success<T>(val flags: Int, val data: T) : InstrumentUiState<T>

    /** [code] bit 2: the failure is permanent (entering the tab again does not retry). */
    data class Error(val code: Int, val error: Throwable?) : InstrumentUiState<Nothing> {
        val isPermanent: Boolean get() = code and 2 != 0

        /** The info page's: code 1, a retry under way (the page keeps its spinner). */
        val flag: Boolean get() = code == 1
    }
}

/** Whether the account may trade: a restricted (guest / demo-less) account is asked to sign in first. */
sealed interface AccountStatus {
    data object Active : AccountStatus
    data object Restricted : AccountStatus
}

/** What changed on a position while its dialog was open. */
sealed interface EditStatus {
    data class Applied(val stopLossChanged: Boolean, val takeProfitChanged: Boolean) : EditStatus
}

/** The close / delete dialog of the instrument screen. */
enum class InstrumentDialogState {
    None, DialogView, InProgress, Failure;

    companion object {
        /** InstrumentReducer's name of the dialog waiting on the close. */
        val DialogViewInProgress: InstrumentDialogState get() = InProgress
    }
}

/** The pending order's expiration as the form edits it. */
object ExpirationDates {
    /** A new order's expiration: a week from now when [weekAhead] (as the pending switch sets it), else now. */
    @JvmStatic
    fun create(weekAhead: Boolean): ExpirationDateTime {
        val calendar = Calendar.getInstance()
        if (weekAhead) calendar.add(Calendar.DAY_OF_WEEK, 7)
        return at(calendar)
    }

    /**
     * copy as R8 left it: bit 1 of [mask] keeps the hour, bit 2 the minute, bit 3 the day; the
     * texts follow the new time.
     */
    fun copyExpiration(s: ExpirationDateTime, hour: Int, minute: Int, timeMillis: Long, mask: Int): ExpirationDateTime {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (mask and 8 != 0) s.timeMillis else timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, if (mask and 2 != 0) s.hour else hour)
        calendar.set(Calendar.MINUTE, if (mask and 4 != 0) s.minute else minute)
        return at(calendar)
    }

    /** The expiration at the [calendar]'s time, with its date and time texts. */
    private fun at(calendar: Calendar) = ExpirationDateTime(
        calendar.timeInMillis,
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        DateFormats.shortDotDate.format(calendar.time),
        DateFormats.hourMinute.format(calendar.time),
    )
}

/** One unit a stop-loss / take-profit level can be typed in, and whether it is offered. */
data class LevelOption(val unit: TpSlValueType, val isDisabled: Boolean = false)

/** A stop-loss or take-profit level of the protection editor: its value, unit and offered units. */
data class LevelSettings(
    val value: Float = 0f,
    val unit: TpSlValueType = TpSlValueType.PRICE,
    val isApplied: Boolean = false,
    val options: List<LevelOption> = TpSlValueType.entries.map { LevelOption(it) },
)

/** The take-profit and stop-loss levels, while their ranges load and after. */
data class ProtectionLevels(
    val isLoading: Boolean = true,
    val takeProfit: LevelSettings = LevelSettings(),
    val stopLoss: LevelSettings = LevelSettings(),
)

/** TradeStateReducer's names of the ranges: the pips range and the percent range. */
val ValueRangesWithSteps.range: IntRange get() = pipsValueRange
val ValueRangesWithSteps.format: FloatValueRange get() = percentValueRange

/**
 * Offers a unit only where the server's ranges allow it: pips need a pips range, percent a percent
 * range (each with [pipsSteps] / [percentSteps] steps); the price is always offered.
 */
class LevelOptionMapper(
    private val pipsRange: IntRange,
    private val pipsSteps: Int,
    private val percentRange: FloatValueRange,
    private val percentSteps: Int,
) {
    operator fun invoke(option: LevelOption): LevelOption = when (option.unit) {
        TpSlValueType.PIPS -> option.copy(isDisabled = pipsSteps <= 0 || pipsRange.isEmpty() || pipsRange.first == pipsRange.last)
        TpSlValueType.PERCENT -> option.copy(isDisabled = percentSteps <= 0 || percentRange.min >= percentRange.max)
        TpSlValueType.PRICE -> option.copy(isDisabled = false)
    }
}

object LevelOptionUtils {
    /** True when only the price unit is offered. */
    fun isPriceOnly(options: List<LevelOption>): Boolean =
        options.none { !it.isDisabled && it.unit != TpSlValueType.PRICE }
}

/** The protection editor's request: idle, sent, applied to one side, done, or failed. */
sealed interface ProtectionStatus {
    data object Idle : ProtectionStatus
    data object InProgress : ProtectionStatus
    data class Applied(val isTakeProfit: Boolean) : ProtectionStatus
    data class Succeeded(val result: Any?) : ProtectionStatus
    data class Failed(val reason: String) : ProtectionStatus
    data class PartiallyFailed(val reason: String) : ProtectionStatus
}

/** Ids of the trade requests (a new one after a failed request). */
object RequestIds {
    fun next(): UUID = UUID.randomUUID()
}

/** An exception reported to the crash service only (not thrown). */
class ReportedException(message: String, cause: Throwable?) : Exception(message, cause)

/** The trading screens' parsing of typed numbers. */
object NumberParser {
    /** The typed number, or null when the text is none. */
    fun parseOrNull(text: String): BigDecimal? = text.trim().replace(',', '.').toBigDecimalOrNull()

    fun parse(text: String): BigDecimal? = parseOrNull(text)

    /** The typed number as a float, 0 when the text is none. */
    fun parseFloat(text: String): Float = parseOrNull(text)?.toFloat() ?: 0f

    fun isZero(value: BigDecimal): Boolean = value.signum() == 0
}

/** The trading screens' number texts (the R8 forms: the last argument is the default mask). */
object FormatterHelper {
    /** [value] with [digits] decimals, rounded half up. */
    fun formatDecimal(value: BigDecimal, digits: Int, mask: Int): String =
        value.setScale(if (mask and 1 != 0) 2 else digits, RoundingMode.HALF_UP).toPlainString()

    fun formatPrice(value: BigDecimal, digits: Int, mask: Int): String = formatDecimal(value, digits, mask)

    /** [value] as plain digits: with [digits] decimals, or (bit 1 of [mask]) as many as it has. */
    fun formatDouble(value: Double, digits: Int, mask: Int): String {
        val decimal = BigDecimal.valueOf(value)
        return (if (mask and 1 != 0) decimal.stripTrailingZeros() else decimal.setScale(digits, RoundingMode.HALF_UP)).toPlainString()
    }

    /** [value] rounded to [digits] decimals (bit 1 of [mask]: to whole numbers). */
    fun roundValue(value: Float, digits: Int, mask: Int): Float =
        BigDecimal(value.toString()).setScale(if (mask and 1 != 0) 0 else digits, RoundingMode.HALF_UP).toFloat()
}

/** The order form's instrument as InstrumentReducer reads it: the stop level (points) and the price digits. */
val InstrumentResponse.id: Long get() = stopsLevel
val InstrumentResponse.scale: Long get() = digits

/** TradeStateReducer's names of an order's side. */
val OrderType.isSell: Boolean get() = isSell()
val OrderType.isBuy: Boolean get() = isBuy()

/** The side of a position of this type (close requests). */
fun OrderType.Companion.toPositionType(type: OrderType): TradeDirection = toDirection(type)

fun OrderType.Companion.toDirection(type: OrderType): TradeDirection = when {
    type.isBuy() -> TradeDirection.BUY
    type.isSell() -> TradeDirection.SELL
    else -> TradeDirection.UNRECOGNIZED
}

/** TradeStateReducer's names of the edited order's fields. */
val TradingViewOrder.type: OrderType get() = orderTypeResponse
val TradingViewOrder.openPrice: Double? get() = price
var TradingViewOrder.tickSize: Double
    get() = pipsStep
    set(value) { pipsStep = value }
var TradingViewOrder.stopsDistance: Double
    get() = priceAdjustmentStep
    set(value) { priceAdjustmentStep = value }

/** The instrument screen's order steps that InstrumentReducer shares between branches. */
object OrderHelper {
    /** Prices may not be stepped above this. */
    val maxPrice: BigDecimal = BigDecimal(10000000)

    /** The move from [base] to [price]: the difference and its percent of the base (0 on a zero base). */
    fun priceChange(price: BigDecimal, base: BigDecimal): Loaded.PriceChange {
        val change = price.subtract(base)
        val percent = if (base.signum() == 0) BigDecimal.ZERO
        else change.multiply(BigDecimal(100)).divide(base, 2, RoundingMode.HALF_UP)
        return Loaded.PriceChange(change, percent)
    }

    /**
     * The check of a typed stop-loss / take-profit level of the order form (R8 form: bid and ask default to the
     * screen's quotes, [mask] bits 3/4): the same check as the protection editor's (OrderEditHelper.buildLevelEdit),
     * measured at [bid] / [ask] for [accountId]; its answer sets the level's error or estimate.
     */
    @Suppress("UNUSED_PARAMETER")
    fun protectionRequest(
        state: Loaded, isTakeProfit: Boolean, text: String, p3: Any?, bid: BigDecimal?, ask: BigDecimal?,
        p6: Any?, accountId: Long, mask: Int,
    ): TradeAction {
        val quotes = state.copy(
            bidQuote = bid?.let { Loaded.PriceQuoteValue(it) } ?: state.bidQuote,
            askQuote = ask?.let { Loaded.PriceQuoteValue(it) } ?: state.askQuote,
            accountId = accountId,
        )
        return OrderEditHelper.buildLevelEdit(quotes, isTakeProfit, text)
    }

    /**
     * A Buy / Sell tap or a side picked on the form: the form takes the side (a tap also opens
     * it), and what depends on the side is checked again (the pending price, the levels).
     */
    fun selectDirection(
        state: Loaded,
        direction: OrderSide,
        fromButton: Boolean,
    ): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> {
        val form = state.form.copy(side = direction, isExpanded = state.form.isExpanded || fromButton)
        val newState = state.copy(form = form)
        val commands = buildList<TradeAction> {
            add(TradeAction.Submit(form.instrument, form.volume.text, state.accountId))
            if (form.isPending) {
                add(
                    TradeAction.Margin(
                        form.price.text, state.bidQuote.price, state.askQuote.price, form.instrument.id, state.digits,
                        form.tickSize, direction == OrderSide.SELL, state.accountId,
                    )
                )
            }
            if (form.stopLoss.isEnabled) {
                add(protectionRequest(newState, false, form.stopLoss.value.text, null, null, null, null, state.accountId, 380))
            }
            if (form.takeProfit.isEnabled) {
                add(protectionRequest(newState, true, form.takeProfit.value.text, null, null, null, null, state.accountId, 380))
            }
        }
        return ReducerResult(newState, commands)
    }
}

/**
 * The protection editor's level edit (TradeStateReducer): the typed level's check. A take profit goes to
 * ValidateCloseAtProfitCommandHandler (TradeAction.Transaction), a stop loss to its twin (TradeAction.Deal), both
 * in the fields the check reads: the instrument, the volume (text), the level, the price it is measured from (the
 * pending price, else the price the order closes at: the bid for a buy, the ask for a sell), the lowest level
 * allowed (0), whether the order sells, the edited order's open price (none for a new order), the account, the
 * level's unit and whether a valid level is sent at once ([delayMillis] 0: the position dialog's edit).
 */
object OrderEditHelper {
    fun buildLevelEdit(state: Loaded, isTakeProfit: Boolean, text: String, delayMillis: Long = 300L): TradeAction {
        val order = (state.orderState as? Loaded.PositionOrderState.Active)?.order
        val level = NumberParser.parseOrNull(text)
        val unit = if (isTakeProfit) state.levels.takeProfit.unit else state.levels.stopLoss.unit
        val isSell = order?.let { !it.isBuy } ?: (state.form.side == OrderSide.SELL)
        val entry = if (order == null && state.form.isPending) NumberParser.parseOrNull(state.form.price.text)
        else if (isSell) state.askQuote.price else state.bidQuote.price
        val volume = order?.volume ?: state.form.volume.text
        val openPrice = order?.price?.let { BigDecimal.valueOf(it) }
        val submit = delayMillis == 0L
        return if (isTakeProfit) {
            TradeAction.Transaction(state.form.instrument, volume, level, entry, BigDecimal.ZERO, isSell, openPrice, state.accountId, unit, submit, false)
        } else {
            TradeAction.Deal(state.form.instrument, volume, level, entry, BigDecimal.ZERO, isSell, openPrice, state.accountId, unit, submit, false)
        }
    }
}
