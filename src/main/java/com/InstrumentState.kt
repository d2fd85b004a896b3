package com

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData
import java.math.BigDecimal

/**
 * The instrument screen's state: loading (StoreStateInit), failed, or loaded (Loaded, which the
 * first-commit files name PriceAlertsEvents; InstrumentReducer and TradeStateReducer import the
 * sealed class as OrderState). InstrumentReducer reads the loaded state with
 * the R8 forms of the copy calls (Loaded.copyWith: the values in field-index order, the
 * masks' cleared bits = the fields set); TradeStateReducer with named copy() calls under its own
 * names (form, levels, orderState, requestId, portfolio ...): both namings are kept here, the second
 * as properties over the first.
 */
sealed class InstrumentState {
    abstract val source: String
    abstract val placement: String
    abstract val symbol: String
    abstract val accountId: Long
    abstract val startFlag: Boolean?
    abstract val prefilledOrderData: PrefilledOrderData?
    abstract val isGuest: Boolean

    data class StoreStateInit(
        override val source: String,
        override val placement: String,
        override val symbol: String,
        override val accountId: Long,
        override val startFlag: Boolean?,
        override val prefilledOrderData: PrefilledOrderData?,
        override val isGuest: Boolean,
    ) : InstrumentState() {
        /** The view model's names: the ticker and description go in as source and placement, the account (0 until chosen), MT4 as isGuest. */
        constructor(
            isFromSell: Boolean?, instrumentTicker: String, instrumentSymbol: String, instrumentDescription: String,
            lastUpdateTime: Long, initialOrderRestoreData: PrefilledOrderData?, isMt4: Boolean,
        ) : this(instrumentTicker, instrumentDescription, instrumentSymbol, lastUpdateTime, isFromSell, initialOrderRestoreData, isMt4)

        companion object {
            fun copyWith(state: StoreStateInit, isGuest: Boolean) = state.copy(isGuest = isGuest)
        }
    }

    data class Failed(
        override val source: String,
        override val placement: String,
        override val symbol: String,
        override val accountId: Long,
        override val startFlag: Boolean?,
        override val prefilledOrderData: PrefilledOrderData?,
        override val isGuest: Boolean,
    ) : InstrumentState() {
        companion object {
            fun copyWith(state: Failed, isGuest: Boolean) = state.copy(isGuest = isGuest)
        }
    }

    /** The loaded screen. The comments give each field's R8 index (the copy masks' bit). */
    data class Loaded(
        override val startFlag: Boolean?,                                 // 0
        override val accountId: Long,                                     // 1
        override val prefilledOrderData: PrefilledOrderData?,             // 2
        override val isGuest: Boolean,                                    // 3
        override val source: String,                                      // 4
        override val placement: String,                                   // 5
        val usesOppositePrice: Boolean = false,                           // 6
        val initialTab: ItemEvent,                                      // 7
        val selectedTab: ItemEvent,                                     // 8
        val isFavorite: Boolean,                                          // 9
        val isHighlighted: Boolean,                                       // 10
        val description: String? = null,                                 // 11
        val positionDialog: PositionDialog = PositionDialog.None,         // 12
        val isPreview: Boolean = false,                                   // 13
        val hasLeverage: Boolean,                                         // 14
        val volume: String? = null,                                       // 15 the dialog position's volume
        val openPrice: String? = null,                                    // 16
        val currentPrice: String? = null,                                 // 17
        override val symbol: String,                                      // 18
        val session: Any?,                                                // 19
        val digits: Int,                                                  // 20
        val requestId: String = RequestIds.next().toString(),             // 21
        val marketInfo: Any?,                                             // 22
        val levels: ProtectionLevels = ProtectionLevels(),                // 23
        val isSheetVisible: Boolean,                                      // 24 (SheetDismissed clears it)
        val portfolio: Positions = Positions(emptyList()),                // 25
        val displaySettings: DisplaySettings,                             // 26
        val accountStatus: AccountStatus,                                 // 27
        val priceChange: PriceChange? = null,                             // 28
        val dayChange: PriceChange? = null,                               // 29
        val weekChange: PriceChange? = null,                              // 30
        val monthChange: PriceChange? = null,                             // 31
        val bidQuote: PriceQuoteValue = PriceQuoteValue(BigDecimal.ZERO), // 32
        val askQuote: PriceQuoteValue = PriceQuoteValue(BigDecimal.ZERO), // 33
        val priceRanges: InstrumentUiState<PriceRanges> = InstrumentUiState.Loading, // 34
        val isTradeAllowed: Boolean = false,                              // 35
        val isCloseOnly: Boolean = false,                                 // 36 (the load's and AvailabilityChanged's isRestricted())
        val isPipsAvailable: Boolean = true,                              // 37
        val info: InstrumentUiState<Any> = InstrumentUiState.Loading,     // 42
        val details: Any?,                                                // 43
        val form: PositionSide,                                           // 44
        val orderState: PositionOrderState = PositionOrderState.Inactive,
        /** The chart panel's (ScreenStateReducer): the price alerts on the chart, the timeframe picked, the chart style, */
        val job: JobEvent = JobEvent.Empty,
        val selectedItem: ChartConfig.ChartModel? = null,
        val style: ChartStyle = ChartStyle.Candles,
        /** the chart settings' flag (ToggleFlagEvent) and its display switches. */
        val flag: Boolean = false,
        val badge: ChartSwitches = ChartSwitches(),
    ) : InstrumentState() {

        /**
         * InstrumentLoaded's call (R8 form: 31 values in index order, the null ones defaulted by
         * the masks).
         */
        @Suppress("UNUSED_PARAMETER")
        constructor(
            startFlag: Boolean?, accountId: Long, prefilledOrderData: PrefilledOrderData?, isGuest: Boolean, source: String,
            placement: String, initialTab: ItemEvent, selectedTab: ItemEvent, isFavorite: Boolean, isHighlighted: Boolean,
            description: String?, positionDialog: PositionDialog?, hasLeverage: Boolean, symbol: String, session: Any?,
            digits: Int, marketInfo: Any?, isSheetVisible: Boolean, displaySettings: DisplaySettings, accountStatus: AccountStatus,
            n28: Any?, n29: Any?, n30: Any?, n31: Any?, n32: Any?, n33: Any?,
            isTradeAllowed: Boolean, isCloseOnly: Boolean, info: InstrumentUiState<Any>, details: Any?, form: PositionSide,
            m1: Int, m2: Int,
        ) : this(
            startFlag = startFlag, accountId = accountId, prefilledOrderData = prefilledOrderData, isGuest = isGuest,
            source = source, placement = placement, initialTab = initialTab, selectedTab = selectedTab,
            isFavorite = isFavorite, isHighlighted = isHighlighted, description = description,
            positionDialog = positionDialog ?: PositionDialog.None, hasLeverage = hasLeverage, symbol = symbol,
            session = session, digits = digits, marketInfo = marketInfo, isSheetVisible = isSheetVisible,
            displaySettings = displaySettings, accountStatus = accountStatus, isTradeAllowed = isTradeAllowed,
            isCloseOnly = isCloseOnly, info = info, details = details, form = form,
        )

        /** InstrumentReducer's names. */
        val orderForm: PositionSide get() = form
        val protection: ProtectionLevels get() = levels
        val positions: Positions get() = portfolio
        val accountLogin: String get() = requestId
        val specification: Any? get() = details
        val priceDigits: Int get() = digits

        /** TradeStateReducer's names: the ask is the buy price, the bid the sell price. */
        val buyPrice: PriceQuoteValue get() = askQuote
        val sellPrice: PriceQuoteValue get() = bidQuote

        companion object {
            /** copy$default as R8 left it: p0..p32 the listed slots, [m1]/[m2] the cleared bits = the fields set. */
            @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
            fun copyWith(
                s: Loaded,
                p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?,
                p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?,
                p21: Any?, p22: Any?, p23: Any?, p24: Any?, p25: Any?, p26: Any?, p27: Any?, p28: Any?, p29: Any?, p30: Any?,
                p31: Any?, p32: Any?, m1: Int, m2: Int,
            ): Loaded {
                fun set(i: Int) = if (i < 32) m1 and (1 shl i) == 0 else m2 and (1 shl (i - 32)) == 0
                return s.copy(
                    isGuest = if (set(3)) p0 as Boolean else s.isGuest,
                    selectedTab = if (set(8)) p2 as ItemEvent else s.selectedTab,
                    isFavorite = if (set(9)) p3 as Boolean else s.isFavorite,
                    description = if (set(11)) p4 as String? else s.description,
                    positionDialog = if (set(12)) p5 as PositionDialog else s.positionDialog,
                    volume = if (set(15)) p8 as String? else s.volume,
                    openPrice = if (set(16)) p9 as String? else s.openPrice,
                    currentPrice = if (set(17)) p10 as String? else s.currentPrice,
                    isSheetVisible = if (set(24)) p13 as Boolean else s.isSheetVisible,
                    portfolio = if (set(25)) p14 as Positions else s.portfolio,
                    displaySettings = if (set(26)) p15 as DisplaySettings else s.displaySettings,
                    accountStatus = if (set(27)) p16 as AccountStatus else s.accountStatus,
                    priceChange = if (set(28)) p17 as PriceChange? else s.priceChange,
                    dayChange = if (set(29)) p18 as PriceChange? else s.dayChange,
                    weekChange = if (set(30)) p19 as PriceChange? else s.weekChange,
                    monthChange = if (set(31)) p20 as PriceChange? else s.monthChange,
                    bidQuote = if (set(32)) p21 as PriceQuoteValue else s.bidQuote,
                    askQuote = if (set(33)) p22 as PriceQuoteValue else s.askQuote,
                    priceRanges = if (set(34)) p23 as InstrumentUiState<PriceRanges> else s.priceRanges,
                    isTradeAllowed = if (set(35)) p24 as Boolean else s.isTradeAllowed,
                    isCloseOnly = if (set(36)) p25 as Boolean else s.isCloseOnly,
                    info = if (set(42)) p31 as InstrumentUiState<Any> else s.info,
                    form = if (set(44)) p32 as PositionSide else s.form,
                )
            }
        }

        /** The screen's tabs. */
        enum class ItemEvent { TRADE, CHART, INFO }

        /** The order form's side (TradeStateReducer's OrderSide). */
        enum class OrderSide { BUY, SELL }

        /** The instrument's trading terms as the load shows them: lots min/max, contract size, leverage. */
        data class ChartEvent(
            val ticker: String,
            val lotsMin: String,
            val lotsMax: String,
            val contractSize: String,
            val leverage: String,
            val isForex: Boolean,
        )

        /** What the trading panel offers: one-click, alerts, quick order (and whether the account can trade). */
        data class BadgeEvent(
            val oneClick: Boolean,
            val alertsAvailable: Boolean,
            val quickOrderAllowed: Boolean,
            val oneClickAllowed: Boolean,
            val isReadOnly: Boolean,
        )

        /** The instrument's price alerts on the chart (the chart panel's). */
        sealed interface JobEvent {
            data class Loaded(val alertIds: List<Long>, val levels: List<String>, val isEnabled: Boolean) : JobEvent
            data object Empty : JobEvent
            /** The alerts shown on the chart while the panel's job runs (ScreenStateReducer keeps them up to date). */
            data class Active(val flag: Boolean, val options: kotlinx.collections.immutable.ImmutableList<*>, val alerts: List<*>) : JobEvent
        }

        /** A bid or ask as the screen keeps it: the price, which way it last moved, its text with the instrument's digits. */
        data class PriceQuoteValue(val price: BigDecimal, val priceDirection: Direction = Direction.NO_CHANGE, val priceText: String = "") {
            val value: BigDecimal get() = price
        }

        /** Which way a price moved on its last tick (a quote's dynamic: ChangeTypeProvider.mapChangeType). */
        enum class Direction { CHANGED_UP, CHANGED_DOWN, NO_CHANGE }

        /** The price's move against a base price: the difference and the difference in percent of the base. */
        data class PriceChange(val value: BigDecimal, val percent: BigDecimal) {
            companion object {
                /** A quote's day change as it comes ([percent] of [price]): the difference (two decimals) and the percent. */
                fun of(price: BigDecimal, percent: BigDecimal) =
                    PriceChange(price.multiply(percent).divide(BigDecimal(100), 2, java.math.RoundingMode.HALF_UP), percent)
            }
        }

        /**
         * One period's range bar: its low and high as text and number, where the price stands in
         * it (percent) and the period's open (the base of the period's change).
         */
        data class PriceQuote(
            val lowText: String,
            val highText: String,
            val low: BigDecimal,
            val high: BigDecimal,
            val percent: Int,
            val open: BigDecimal,
        ) {
            val basePrice: BigDecimal get() = open
        }

        /** The 5 minutes, hour and day ranges of the high-low request (the reducer names them day, week, month). */
        data class PriceRanges(val day: PriceQuote, val week: PriceQuote, val month: PriceQuote) {
            companion object {
                fun of(day: PriceQuote, week: PriceQuote, month: PriceQuote) = PriceRanges(day, week, month)
            }
        }

        /** One of the account's open positions or orders on this instrument. */
        data class PositionItem(
            val id: Long,
            val orderType: OrderType,
            val volume: String?,
            val openPrice: String?,
            val currentPrice: String?,
            val stopLoss: BigDecimal?,
            val takeProfit: BigDecimal?,
            val isPending: Boolean,
            val state: PositionStreamResponse.PositionState?,
            /** The stream's order it was made from (the chart edits it). */
            val order: TradingViewOrder? = null,
        )

        /** The account's open positions and orders of this instrument. */
        data class Positions(val items: List<PositionItem>) {
            val orders: List<PositionItem> get() = items
        }

        /** How the screen shows the instrument (the option the display menu picked). */
        data class DisplaySettings(val option: Any? = null) {
            companion object {
                @Suppress("UNUSED_PARAMETER")
                fun copyWith(s: DisplaySettings, p0: Any?, p1: Any?, p2: Any?, p3: Any?, mask: Int) =
                    if (mask and 2 == 0) s.copy(option = p1) else s
            }
        }

        /** The close / delete dialog of one position or order of the list. */
        sealed interface PositionDialog {
            data object None : PositionDialog

            data class Open(
                val position: PositionItem,
                val editStatus: EditStatus? = null,
                val dialogState: InstrumentDialogState = InstrumentDialogState.None,
            ) : PositionDialog {
                companion object {
                    /** copy$default as R8 left it: p5 the edit status (bit 5), p6 the dialog state (bit 6). */
                    @Suppress("UNUSED_PARAMETER")
                    fun copyWith(s: Open, p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, mask: Int) = s.copy(
                        editStatus = if (mask and (1 shl 5) == 0) p5 as EditStatus? else s.editStatus,
                        dialogState = if (mask and (1 shl 6) == 0) p6 as InstrumentDialogState else s.dialogState,
                    )
                }
            }
        }

        /** A stop-loss or take-profit field of the form. */
        data class LevelInput(
            val isChecked: Boolean = false,
            val value: TextFieldValue = TextFieldValue(),
            val error: String = "",
            val estimate: BigDecimal? = null,
            val estimateCurrency: String = "",
            val estimateDigits: Int = 2,
            val estimateValue: BigDecimal? = null,
        ) {
            val isEnabled: Boolean get() = isChecked
        }

        /** The protection editor's state of the order being edited (TradeStateReducer). */
        sealed interface PositionOrderState {
            data object Inactive : PositionOrderState

            data class Active(
                val order: TradingViewOrder?,
                val isTakeProfitChecked: Boolean = false,
                val isTakeProfitEmpty: Boolean = true,
                val isStopLossChecked: Boolean = false,
                val isStopLossEmpty: Boolean = true,
                val isReadOnly: Boolean = false,
                val status: ProtectionStatus = ProtectionStatus.Idle,
                val closeDialogState: InstrumentDialogState = InstrumentDialogState.None,
            ) : PositionOrderState
        }

        /** The order form. The comments give each field's R8 index (PositionSide.copyWith's mask bits). */
        data class PositionSide(
            val side: OrderSide,                                 // 0
            val instrument: InstrumentResponse,                       // 1
            val tickSize: BigDecimal,                                 // 2
            val buyInProgress: Boolean = false,                       // 3
            val sellInProgress: Boolean = false,                      // 4
            val volume: TextFieldValue,                               // 5
            val freeMargin: BigDecimal,                               // 10 (AccountInfoUpdated)
            val volumeDigits: Int,                                    // 7
            val buyMargin: BigDecimal = BigDecimal.ZERO,              // 8
            val sellMargin: BigDecimal = BigDecimal.ZERO,             // 9
            val accountInfo: Any? = null,                             // the load's
            val minDistance: BigDecimal? = null,                      // 11
            val maxDistance: BigDecimal? = null,                      // 12
            val stopLevelError: String = "",                          // 13
            val minVolume: BigDecimal,                                // 14
            val maxVolume: BigDecimal,                                // 15
            val isPending: Boolean = false,                           // 16
            val price: TextFieldValue = TextFieldValue(),             // 17
            val limits: Any? = null,                                  // 18
            val pendingError: String = "",                           // 19
            val expiration: ExpirationDateTime,                       // 20
            val volumeStep: BigDecimal,                               // 21
            val stopLoss: LevelInput = LevelInput(),                  // 22
            val insufficientFunds: Boolean = false,                   // 23
            val takeProfit: LevelInput = LevelInput(),                // 24
            val chartAiSignal: Any? = null,                           // 25
            val isSignalActive: Boolean = false,                      // 26
            val isSignalVisible: Boolean = false,                     // 27
            val isExpanded: Boolean = false,                          // 28
            /** An order opened with prefilled values (OpenOrder): its quantity and total, the lot mode and the values. */
            val quantity: PositionField = PositionField(),
            val total: PositionField = PositionField(),
            val isFractionalLot: Boolean = false,
            val prefilledOrder: PrefilledOrderData? = null,
            /** MarginRequirementMapper's texts: the volume's error, the required and free margin, each side's margin. */
            val volumeError: String = "",
            val requiredMargin: AnnotatedString? = null,
            val sideMargins: AnnotatedString? = null,
        ) {
            /**
             * The load's order form (PrefilledOrderMapper.buildOrderState, R8 form: the values it sets in their order,
             * [mask] the defaulted ones).
             */
            @Suppress("UNUSED_PARAMETER")
            constructor(
                side: OrderSide, instrument: InstrumentResponse, tickSize: BigDecimal, volume: TextFieldValue, volumeStep: BigDecimal,
                volumeDigits: Int, accountInfo: Any?, limits: Any?, minVolume: BigDecimal, maxVolume: BigDecimal, isPending: Boolean,
                price: TextFieldValue, expiration: ExpirationDateTime, quantity: PositionField, total: PositionField,
                isFractionalLot: Boolean, prefilledOrder: PrefilledOrderData?, mask: Int,
            ) : this(
                side = side, instrument = instrument, tickSize = tickSize, volume = volume, freeMargin = BigDecimal.ZERO,
                volumeDigits = volumeDigits, accountInfo = accountInfo, minVolume = minVolume, maxVolume = maxVolume,
                isPending = isPending, price = price, limits = limits, expiration = expiration, volumeStep = volumeStep,
                quantity = quantity, total = total, isFractionalLot = isFractionalLot, prefilledOrder = prefilledOrder,
            )

            /** InstrumentReducer's names. */
            val direction: OrderSide get() = side
            val pendingPrice: TextFieldValue get() = price

            /** TradeStateReducer's name of the price step. */
            val priceStep: BigDecimal get() = tickSize

            companion object {
                /** copy$default as R8 left it: p0..p20 the listed slots, [mask] the cleared bits = the fields set. */
                @Suppress("UNUSED_PARAMETER")
                fun copyWith(
                    s: PositionSide,
                    p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?,
                    p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?,
                    mask: Int,
                ): PositionSide {
                    fun set(i: Int) = mask and (1 shl i) == 0
                    return s.copy(
                        buyInProgress = if (set(3)) p1 as Boolean else s.buyInProgress,
                        sellInProgress = if (set(4)) p2 as Boolean else s.sellInProgress,
                        volume = if (set(5)) p3 as TextFieldValue else s.volume,
                        buyMargin = if (set(8)) p4 as BigDecimal else s.buyMargin,
                        sellMargin = if (set(9)) p5 as BigDecimal else s.sellMargin,
                        freeMargin = if (set(10)) p6 as BigDecimal else s.freeMargin,
                        minDistance = if (set(11)) p7 as BigDecimal? else s.minDistance,
                        maxDistance = if (set(12)) p8 as BigDecimal? else s.maxDistance,
                        stopLevelError = if (set(13)) p9 as String else s.stopLevelError,
                        isPending = if (set(16)) p10 as Boolean else s.isPending,
                        price = if (set(17)) p11 as TextFieldValue else s.price,
                        limits = if (set(18)) p12 else s.limits,
                        pendingError = if (set(19)) p13 as String else s.pendingError,
                        expiration = if (set(20)) p14 as ExpirationDateTime else s.expiration,
                        insufficientFunds = if (set(23)) p17 as Boolean else s.insufficientFunds,
                        chartAiSignal = if (set(25)) p18 else s.chartAiSignal,
                        isSignalActive = if (set(26)) p19 as Boolean else s.isSignalActive,
                        isSignalVisible = if (set(27)) p20 as Boolean else s.isSignalVisible,
                    )
                }
            }
        }
    }
}
