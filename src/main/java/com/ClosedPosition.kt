package com

import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The closed position screen (ClosedPositionDestination): its state, events, commands and effects, the
 * reducer (ServiceFactory's uX), its analytics (iX) and its effect handler (pX). The deal itself is loaded by
 * the first-commit ClosedPositionInitHandler through TradingRepository.getClosingDeal.
 */
typealias ClosedPositionState = PositionUiState

/** What the closed position screen shows: the store's state. */
sealed interface PositionUiState {
    object Loading : PositionUiState

    /** The deal could not be loaded: a reload button. */
    object Error : PositionUiState

    /**
     * The loaded deal, as text. [loaded] is false while only the closing side is known (the open price and
     * time show placeholders and a banner offers a retry).
     */
    data class Success(
        val loaded: Boolean,
        val instrument: String,
        val volume: String,
        /** The sign of the profit: -1, 0 or 1. */
        val direction: Int,
        val profit: String,
        val description: String,
        val openPrice: String,
        val closePrice: String,
        val lots: String,
        val swap: String,
        val commission: String,
        val openTime: String,
        val closeTime: String,
        val stopLoss: String,
        val takeProfit: String,
        val comment: String,
        val positionId: Long,
        val closeOrderId: Long,
    ) : PositionUiState

    companion object {
        val Initial: PositionUiState = Loading
    }
}

/** The deal as the init handler formats it. */
data class ClosedPositionModel(
    val id: Long,
    val ticker: String,
    val symbol: com.dorledor.data.instruments.model.InstrumentSymbol,
    val profitLoss: String,
    val profitLossSign: Int,
    val type: String,
    val volume: String,
    val rawVolume: BigDecimal,
    val digits: Int,
    val description: String,
    val swap: String,
    val commission: String,
    val openPrice: String,
    val closePrice: String,
    val close: String,
    val open: String,
    val stopLoss: String,
    val takeProfit: String,
    val comment: String,
    val orderId: Long,
    val positionId: Long,
    /** The answer's flag: set when the answer is partial (the opening side of the deal is missing). */
    val dealFlag: String?,
)

interface ClosedPositionEvent {
    /** Opens the screen for the closing deal [positionId]. */
    data class LoadPosition(val positionId: Long) : ClosedPositionEvent

    /** The partial-data banner's retry: loads again, keeping what is shown. */
    data class Retry(val positionId: Long) : ClosedPositionEvent

    /** The error state's button: loads again from the start. */
    data class Reload(val positionId: Long) : ClosedPositionEvent
}

data class ClosedPositionInitCommand(val dealId: Long)

sealed interface ClosedPositionInitResult : ClosedPositionEvent {
    data class Loaded(val model: ClosedPositionModel) : ClosedPositionInitResult

    /** An MT4 account, or no such deal on the server. */
    object Unsupported : ClosedPositionInitResult

    object Failed : ClosedPositionInitResult
}

sealed interface ClosedPositionEffect {
    /** The deal can't be shown: say so and leave the screen. */
    object Unsupported : ClosedPositionEffect
}

/** The closed position screen's reducer. */
class ClosedPositionApi : Reducer<ClosedPositionState, ClosedPositionEvent, Any, ClosedPositionEffect> {
    override fun reduce(state: ClosedPositionState, event: ClosedPositionEvent): ReducerResult<ClosedPositionState, Any, ClosedPositionEffect> =
        when (event) {
            is ClosedPositionEvent.LoadPosition -> ReducerResult(PositionUiState.Loading, ClosedPositionInitCommand(event.positionId))
            is ClosedPositionEvent.Reload -> ReducerResult(PositionUiState.Loading, ClosedPositionInitCommand(event.positionId))
            is ClosedPositionEvent.Retry -> ReducerResult(state, ClosedPositionInitCommand(event.positionId))
            is ClosedPositionInitResult.Loaded -> ReducerResult(event.model.toUiState())
            ClosedPositionInitResult.Failed ->
                // A failed retry keeps the partly loaded deal on screen.
                ReducerResult(if (state is PositionUiState.Success) state else PositionUiState.Error)
            ClosedPositionInitResult.Unsupported -> ReducerResult(state, effect = ClosedPositionEffect.Unsupported)
            else -> ReducerResult(state)
        }

    private fun ClosedPositionModel.toUiState() = PositionUiState.Success(
        loaded = dealFlag.isNullOrEmpty(),
        instrument = ticker,
        volume = "$type $volume",
        direction = profitLossSign,
        profit = profitLoss,
        description = description,
        openPrice = openPrice,
        closePrice = closePrice,
        lots = volume,
        swap = swap,
        commission = commission,
        openTime = open,
        closeTime = close,
        stopLoss = stopLoss,
        takeProfit = takeProfit,
        comment = comment,
        positionId = positionId,
        closeOrderId = orderId,
    )
}

/** The closed position screen's analytics: its screen view. */
class ClosedPositionProvider(private val analytics: Analytics) : TransitionListener<ClosedPositionState, ClosedPositionEvent> {
    override fun onTransition(event: ClosedPositionEvent, state: ClosedPositionState, state2: ClosedPositionState) {
        if (event is ClosedPositionEvent.LoadPosition) {
            analytics.track(
                "screen_view",
                mutableMapOf("context" to "positions", "object" to "closedPositionScreen", "action" to "viewed", "screen_name" to "closed position")
            )
        }
    }
}

/** The closed position screen's effects. */
class ClosedPositionNavigator(
    private val navigationState: NavigationState,
    private val notifier: Notifier,
    private val resources: ResourceProvider,
) {
    fun handleEffect(effect: ClosedPositionEffect) {
        when (effect) {
            ClosedPositionEffect.Unsupported -> {
                notifier.onError(resources.getString(R.string.app_closed_position_unsupported))
                navigationState.regular.pop()
            }
        }
    }
}

/** [handleEffect], under the name the destination reads. */
val ClosedPositionViewModel.handler: ClosedPositionNavigator get() = navigator

/**
 * The closed deal's number formats (ServiceFactory builds the init handler with it: fL(8)).
 */
object PriceFormatter {
    /** A price with the instrument's digits: 1.23456. */
    fun formatPrice(price: BigDecimal, digits: Int): String = price.setScale(digits, RoundingMode.HALF_UP).toPlainString()

    /** A volume in lots, with at least two decimals: 0.01, 1.50. */
    fun formatVolume(volume: BigDecimal): String {
        val stripped = volume.stripTrailingZeros()
        return (if (stripped.scale() < 2) stripped.setScale(2) else stripped).toPlainString()
    }

    /** An amount in the account's currency, two decimals, the sign first: -$0.40. */
    fun formatAmount(amount: BigDecimal, currencySymbol: String): String {
        val sign = if (amount.signum() < 0) "-" else ""
        return sign + currencySymbol + amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}

/** The HTTP status of a failed call's answer; null when there was no answer. */
val Throwable.httpCode: Int? get() = ErrorCodeExtractor.extractStatusCode(this)
