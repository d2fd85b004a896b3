package com

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import com.dorledor.data.instruments.model.InstrumentSymbol
import dev.olshevski.navigation.reimagined.pop
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The commands of the onboarding's demo instrument (ChartStreamController's store). */
sealed interface OrderEffect {
    /** Load the demo instrument (FakeInstrumentLoader). */
    data class Load(val accountId: Long) : OrderEffect

    /** Follow the demo quote (ProviderHandler: CalculatorScope.combine()). */
    data class Calculate(val accountId: Long) : OrderEffect

    /** The margin of [volume] lots at the current prices (FakeMarginCalculator). */
    data class Margin(val accountId: Long, val volume: String, val bid: BigDecimal, val ask: BigDecimal) : OrderEffect

    /** The demo order of [volume] lots (FakeOrderHandler). */
    data class Place(val accountId: Long, val isSell: Boolean, val volume: String) : OrderEffect
}

/** What the demo instrument asks of the screen around it (FakeInstrumentNavigator). */
sealed interface FakeInstrumentEffect {
    data object Back : FakeInstrumentEffect

    data object OrderPlaced : FakeInstrumentEffect
}

/**
 * The demo instrument's reducer (ServiceFactory case 42's jH0): the instrument screen's own steps
 * (InstrumentReducer) for the loaded form, the quote, the volume, the tabs and the order's answer;
 * its commands, which ask the trading server, become the demo's own: the quote comes from the
 * onboarding's repository, the margin and the order are worked out here.
 */
class FakeInstrumentReducer : Reducer<InstrumentState, OrderAction, OrderEffect, FakeInstrumentEffect> {
    private val instrument = InstrumentReducer()

    override fun reduce(state: InstrumentState, event: OrderAction): ReducerResult<InstrumentState, OrderEffect, FakeInstrumentEffect> =
        when (event) {
            is OrderAction.AccountSelected ->
                ReducerResult(InstrumentState.StoreStateInit(state.source, state.placement, state.symbol, event.accountId, state.startFlag, state.prefilledOrderData, state.isGuest), OrderEffect.Load(event.accountId))
            is OrderAction.InstrumentLoaded -> ReducerResult(instrument.reduce(state, event).state, OrderEffect.Calculate(state.accountId))
            is OrderAction.QuoteUpdated, is VolumeStepClicked, is VolumeInput, is VolumeChanged -> {
                val next = instrument.reduce(state, event).state
                ReducerResult(next, (next as? Loaded)?.let { margin(it) })
            }
            is OrderAction.MarginCalculated, is TabSelected, is DirectionSelected -> ReducerResult(instrument.reduce(state, event).state)
            is BuyClicked, is SellClicked -> {
                val loaded = state as? Loaded
                if (loaded == null || loaded.orderForm.buyInProgress || loaded.orderForm.sellInProgress) {
                    ReducerResult(state)
                } else {
                    val isSell = event is SellClicked
                    val form = loaded.orderForm.copy(buyInProgress = !isSell, sellInProgress = isSell)
                    ReducerResult(loaded.copy(form = form), OrderEffect.Place(state.accountId, isSell, form.volume.text))
                }
            }
            is OrderAction.OrderPlaced ->
                ReducerResult(instrument.reduce(state, event).state, null, FakeInstrumentEffect.OrderPlaced)
            is InstrumentBackClicked -> ReducerResult(state, null, FakeInstrumentEffect.Back)
            else -> ReducerResult(state)
        }

    private fun margin(state: Loaded) =
        OrderEffect.Margin(state.accountId, state.orderForm.volume.text, state.bidQuote.price, state.askQuote.price)
}

/**
 * Loads the demo instrument (ServiceFactory case 42's cH0): FakeMarketsCommandHandler's "TEST"
 * (2 digits, 0.01 to 100 lots by 0.01, tradable, the market open), the trade tab first, its chart
 * on the app's chart timeframe ([chartPresenter]).
 */
class FakeInstrumentLoader(
    private val chartPresenter: ScreenPresenter,
    private val resources: ResourceProvider,
) : CommandHandler<OrderEffect.Load, OrderEffect, OrderAction>(OrderEffect.Load::class) {

    override suspend fun handleCommand(command: OrderEffect.Load): OrderAction {
        val symbol = FakeMarketsCommandHandler.DEMO_SYMBOL
        val step = BigDecimal("0.01")
        val instrument = InstrumentResponse(
            symbol = InstrumentSymbol(symbol), ticker = symbol, description = resources.getString(R.string.app_onboarding_fake_instrument_description),
            digits = 2, lotsMin = 100, lotsMax = 1_000_000, volumeStep = 100, tickSize = step,
        )
        val form = Loaded.PositionSide(
            side = Loaded.OrderSide.BUY, instrument = instrument, tickSize = step, volume = TextFieldValue("0.01", TextRange(4)),
            freeMargin = BigDecimal.ZERO, volumeDigits = 2, minVolume = step, maxVolume = BigDecimal(100),
            expiration = ExpirationDateTime(0), volumeStep = step,
        )
        return OrderAction.InstrumentLoaded(
            placement = "onboarding", initialTab = Loaded.ItemEvent.TRADE, isTradingEnabled = false, isHighlighted = false,
            hasLeverage = false, symbol = symbol, session = null, digits = 2, marketInfo = null, hasChart = true,
            displaySettings = Loaded.DisplaySettings(chartPresenter.chartModelState.value), accountStatus = AccountStatus.Active,
            // InstrumentReducer puts these two in the state's isTradeAllowed (the market open) / isCloseOnly.
            isChartAiEnabled = true, isNewsEnabled = false,
            details = instrument.description, orderForm = form,
        )
    }
}

/**
 * The demo margin (ServiceFactory case 42's bH0): [OrderEffect.Margin.volume] lots of one unit each
 * at the ask (buy) and the bid (sell); volume text that is no number costs nothing.
 */
class FakeMarginCalculator : CommandHandler<OrderEffect.Margin, OrderEffect, OrderAction>(OrderEffect.Margin::class, true) {
    override suspend fun handleCommand(command: OrderEffect.Margin): OrderAction {
        val volume = command.volume.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return OrderAction.MarginCalculated(
            buyMargin = command.ask.multiply(volume).setScale(2, RoundingMode.HALF_UP),
            sellMargin = command.bid.multiply(volume).setScale(2, RoundingMode.HALF_UP),
            accountId = command.accountId,
        )
    }
}

/**
 * The demo order (ServiceFactory case 42's EH0): nothing is sent anywhere; it is "filled" at the
 * onboarding repository's demo price ([onboardingRepo].minValue) and answered with its message.
 */
class FakeOrderHandler(
    private val resources: ResourceProvider,
    private val onboardingRepo: CalculatorScope,
) : CommandHandler<OrderEffect.Place, OrderEffect, OrderAction>(OrderEffect.Place::class) {
    override suspend fun handleCommand(command: OrderEffect.Place): OrderAction {
        val price = (onboardingRepo.minValue.value as BigDecimal).setScale(2, RoundingMode.HALF_UP)
        val side = resources.getString(if (command.isSell) R.string.app_trading_position_type_sell else R.string.app_trading_position_type_buy)
        val message = resources.getString(R.string.app_onboarding_fake_instrument_order_placed, side, command.volume, FakeMarketsCommandHandler.DEMO_SYMBOL, price.toPlainString())
        return OrderAction.OrderPlaced(command.isSell, side, message)
    }
}

/**
 * The demo instrument's effects (ServiceFactory case 42's iH0(i0)): the demo order moves the
 * onboarding on to its next step (the demo positions), back steps it back. Opened outside a running
 * onboarding flow, both close the screen.
 */
class FakeInstrumentNavigator(private val onboardingManager: OnboardingManager) {
    suspend fun handleEffect(effect: FakeInstrumentEffect) {
        if (onboardingManager.currentFlowState.value == null) {
            onboardingManager.navControllerHolder.regular.pop()
            return
        }
        when (effect) {
            is FakeInstrumentEffect.OrderPlaced -> onboardingManager.nextStep(false)
            FakeInstrumentEffect.Back -> onboardingManager.previousStep(false)
        }
    }
}

/**
 * ProviderHandler's answer: each demo quote of the onboarding repository ([quotes]:
 * CalculatorScope.combine()) as the quote of [command]'s account. [kind] is the index the
 * first-commit call passes (1: the quote answer).
 */
class EffectFlow(quotes: Flow<*>, command: OrderEffect.Calculate, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Flow<OrderAction> by quotes.map({ quote ->
        quote as Quote
        val percent = quote.priceChange.percent
        OrderAction.QuoteUpdated(
            command.accountId,
            Loaded.PriceQuoteValue(quote.bidPrice),
            Loaded.PriceQuoteValue(quote.askPrice),
            Loaded.PriceChange.of(quote.askPrice, percent),
        )
    })

/** ChartStreamController's names of the account holder and its current account. */
val AppContainer.instrumentComponent: AppContainer.PrimaryAccount get() = accountHolder

fun AppContainer.PrimaryAccount.instrumentInfo(): Account = current()
