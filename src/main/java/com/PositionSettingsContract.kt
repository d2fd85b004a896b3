package com

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.OrderSide
import java.math.BigDecimal

/**
 * The order section's contract (PositionSettingsSection.kt) over the instrument screen's loaded state: [State] reads
 * the screen's quotes, order form and take-profit / stop-loss levels; an [Event] is the screen's own actions
 * (InstrumentReducer, TradeStateReducer) that the section's input stands for, handed to the store one by one.
 */
object PositionSettingsContract {

    class State(private val screen: Loaded) {
        val sellQuote: Loaded.PriceQuoteValue get() = screen.bidQuote
        val buyQuote: Loaded.PriceQuoteValue get() = screen.askQuote
        val position: PositionState get() = PositionState(screen.form)
        val levels: Levels get() = Levels(screen)

        /** The units the levels are typed in: the screen's levels with their offered units. */
        val levelUnits: ProtectionLevels get() = screen.levels
        val isLevelUnitSelectable: Boolean get() = !LevelOptionUtils.isPriceOnly(screen.levels.takeProfit.options)

        /** The instrument's trading status as the load found it. */
        val marketStatus: MarketStatus get() = screen.session as? MarketStatus ?: MarketStatus.ClosedIndefinitely

        /** The order form (the screen's PositionSide) under the section's names. */
        class PositionState(private val form: Loaded.PositionSide) {
            val side: OrderSide get() = form.side
            val instrument: InstrumentResponse get() = form.instrument
            val volumeDigits: Int get() = form.volumeDigits
            val volumeField: TextFieldValue get() = form.volume
            val volumeError: String get() = form.volumeError

            /** The margin check's texts: the required and free margin, each side's margin. */
            val volumeHint: HintText
                get() = HintText(if (form.requiredMargin == null || form.sideMargins == null) null else buildAnnotatedString {
                    append(form.requiredMargin)
                    append("\n")
                    append(form.sideMargins)
                })
            val isPending: Boolean get() = form.isPending
            val priceField: TextFieldValue get() = form.price
            val priceError: String get() = form.pendingError
            val priceHint: AnnotatedString? get() = null
            val expiration: ExpirationDateTime get() = form.expiration
            val expirationText: ExpirationDateTime get() = form.expiration
            val takeProfitToggle: Loaded.LevelInput get() = form.takeProfit
            val takeProfit: Loaded.LevelInput get() = form.takeProfit
            val stopLossToggle: Loaded.LevelInput get() = form.stopLoss
            val stopLoss: Loaded.LevelInput get() = form.stopLoss
            val isBuyLoading: Boolean get() = form.buyInProgress
            val isSellLoading: Boolean get() = form.sellInProgress
        }

        /** A level: its value in its unit (the screen's levels) and whether it is on (the form's switch). */
        class Level(val unit: TpSlValueType, val value: Float, val isActive: Boolean)

        /** The take profit and stop loss, their checks' answers (the level's price, its profit text) and the side's price. */
        class Levels(private val screen: Loaded) {
            val takeProfit: Level get() = Level(screen.levels.takeProfit.unit, screen.levels.takeProfit.value, screen.form.takeProfit.isChecked)
            val stopLoss: Level get() = Level(screen.levels.stopLoss.unit, screen.levels.stopLoss.value, screen.form.stopLoss.isChecked)
            val currentPrice: BigDecimal get() = if (screen.form.side == OrderSide.BUY) screen.askQuote.price else screen.bidQuote.price

            fun input(isTakeProfit: Boolean): Loaded.LevelInput = if (isTakeProfit) screen.form.takeProfit else screen.form.stopLoss

            fun priceFor(isTakeProfit: Boolean): BigDecimal? = input(isTakeProfit).estimate

            fun profitFor(isTakeProfit: Boolean): String = input(isTakeProfit).estimateCurrency
        }
    }

    /**
     * The section's events as the screen's actions. TradeStateReducer applies StopLossChange and StepDecrease to the
     * take profit, TakeProfitChange and StepIncrease to the stop loss (InstrumentReducerTest): each switch and step
     * sends the one its field takes.
     */
    object Event {
        fun SideSelected(side: OrderSide): List<OrderAction> = listOf(DirectionSelected(side))
        val VolumeDecreased: List<OrderAction> get() = listOf(VolumeStepClicked(false))
        val VolumeIncreased: List<OrderAction> get() = listOf(VolumeStepClicked(true))
        fun VolumeChanged(text: String): List<OrderAction> = typed(text).let { listOf(VolumeInput(it), com.VolumeChanged(it)) }
        fun VolumeDone(@Suppress("UNUSED_PARAMETER") isSmartTrading: Boolean): List<OrderAction> = listOf(KeyboardClosed)

        val PendingInfoClicked: List<OrderAction> get() = listOf(InfoIconClicked(InstrumentEffect.ShowPriceInfo))
        fun PendingToggled(checked: Boolean): List<OrderAction> = listOf(com.PendingToggled(checked))
        val PriceDecreased: List<OrderAction> get() = listOf(PendingPriceStepClicked(false))
        val PriceIncreased: List<OrderAction> get() = listOf(PendingPriceStepClicked(true))
        fun PriceChanged(text: String): List<OrderAction> = typed(text).let { listOf(PendingPriceInput(it), PendingPriceChanged(it)) }
        fun PriceDone(@Suppress("UNUSED_PARAMETER") isSmartTrading: Boolean): List<OrderAction> = listOf(KeyboardClosed)
        fun ExpirationDateSelected(dateMillis: Long?): List<OrderAction> = listOf(com.ExpirationDateSelected(dateMillis))
        fun ExpirationTimeSelected(hour: Int, minute: Int): List<OrderAction> = listOf(com.ExpirationTimeSelected(hour, minute))

        val TakeProfitInfoClicked: List<OrderAction> get() = listOf(InfoIconClicked(InstrumentEffect.ShowTakeProfitInfo))
        fun TakeProfitToggled(checked: Boolean): List<OrderAction> = listOf(TradeOrderAction.StopLossChange(checked))
        val TakeProfitDecreased: List<OrderAction> get() = listOf(TradeOrderAction.StepDecrease(false))
        val TakeProfitIncreased: List<OrderAction> get() = listOf(TradeOrderAction.StepDecrease(true))
        fun TakeProfitChanged(text: String, unit: TpSlValueType): List<OrderAction> = level(text, unit, true)
        fun TakeProfitUnitSelected(option: LevelOption, @Suppress("UNUSED_PARAMETER") digits: Int, levels: State.Levels): List<OrderAction> =
            listOf(TradeOrderAction.PriceAdjust(option.unit, levels.input(true).value, true))
        fun TakeProfitPriceSelected(price: BigDecimal, digits: Int, @Suppress("UNUSED_PARAMETER") levels: State.Levels): List<OrderAction> =
            level(FormatterHelper.formatPrice(price, digits, 2), TpSlValueType.PRICE, true)
        fun TakeProfitDone(@Suppress("UNUSED_PARAMETER") isSmartTrading: Boolean): List<OrderAction> = listOf(KeyboardClosed)

        val StopLossInfoClicked: List<OrderAction> get() = listOf(InfoIconClicked(InstrumentEffect.ShowStopLossInfo))
        fun StopLossToggled(checked: Boolean): List<OrderAction> = listOf(TradeOrderAction.TakeProfitChange(checked))
        val StopLossDecreased: List<OrderAction> get() = listOf(TradeOrderAction.StepIncrease(false))
        val StopLossIncreased: List<OrderAction> get() = listOf(TradeOrderAction.StepIncrease(true))
        fun StopLossChanged(text: String, unit: TpSlValueType): List<OrderAction> = level(text, unit, false)
        fun StopLossUnitSelected(option: LevelOption, @Suppress("UNUSED_PARAMETER") digits: Int, levels: State.Levels): List<OrderAction> =
            listOf(TradeOrderAction.PriceAdjust(option.unit, levels.input(false).value, false))
        fun StopLossPriceSelected(price: BigDecimal, digits: Int, @Suppress("UNUSED_PARAMETER") levels: State.Levels): List<OrderAction> =
            level(FormatterHelper.formatPrice(price, digits, 2), TpSlValueType.PRICE, false)
        fun StopLossDone(@Suppress("UNUSED_PARAMETER") isSmartTrading: Boolean): List<OrderAction> = listOf(KeyboardClosed)

        fun PlaceOrderClicked(@Suppress("UNUSED_PARAMETER") isSmartTrading: Boolean): List<OrderAction> = listOf(ConfirmOrderClicked)

        private fun typed(text: String) = TextFieldValue(text, TextRange(text.length))

        /** A level typed: kept in its unit, then checked (as the form's own field did). */
        private fun level(text: String, unit: TpSlValueType, isTakeProfit: Boolean): List<OrderAction> = typed(text).let {
            listOf(TradeOrderAction.PriceAdjust(unit, it, isTakeProfit), if (isTakeProfit) TradeOrderAction.ApplyTake(it) else TradeOrderAction.ApplyStop(it))
        }
    }
}

/** An info icon of the order section tapped: the effect that explains its field. */
data class InfoIconClicked(val info: InstrumentEffect) : OrderAction
