package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The real Positions tab's store (first-commit OrdersViewModel2, ServiceFactory case 80): its commands and the two
 * holders its handlers share, as the first-commit handlers in the build read them.
 */

/** The Positions tab's store commands (the view model's ItemContract). */
sealed interface ItemContract {
    /** The instruments' trading details changed: InstrumentsStateHandler keeps them in [InstrumentsState]. */
    class InstrumentsUpdate(@JvmField val instruments: Map<InstrumentSymbol, MarketStatus>) : ItemContract

    /** Positions picked with a [filter]: InstrumentSelectionMapper keeps their symbols and the filter in [SelectionStore]. */
    class SelectPositions(
        @JvmField val positions: List<TabBarUiState.PositionItem>,
        @JvmField val filter: TabBarUiState.PositionFilter,
    ) : ItemContract

    /** Start the tab's loads: SubscriptionHandler then follows the primary account's later changes (MT5 or not). */
    data object Load : ItemContract

    /** Follow the primary account's open positions (InitOpenPositionsCommandHandler: TabBarEvent.PriceQuotes). */
    data object InitOpenPositions : ItemContract

    /** Close position [id] ([symbol], [direction], all its [volume]): CloseHandler. */
    class ClosePosition(val id: Long, val symbol: String, val direction: TradeDirection, val volume: BigDecimal) : ItemContract

    /** The closed deals' profit from [from] (none: 30 days back) to [to] (none: now): LoadPnlCommandHandler. */
    class PnlCommand(val from: DateTime? = null, val to: DateTime? = null) : ItemContract

    /**
     * A row's trade asked for ([symbol], position or order [id]; [isFavorite]: the row's one-click action):
     * CheckTradeStatusCommandHandler answers whether it may go on (market open, one-click settings).
     */
    class Command(val symbol: InstrumentSymbol, val id: Long, val isFavorite: Boolean) : ItemContract

    /**
     * A page of closed deals from [from] (none: 30 days back) to [to] (none: now), after [cursor] (none: the first
     * page), merged with the [groups] already shown: LoadClosingDealsCommandHandler. [showError]: a failure shows
     * as the list's error, not a toast.
     */
    class LoadClosingDealsCommand(
        val from: DateTime? = null,
        val to: DateTime? = null,
        val cursor: TabBarUiState.Filter.Options.Option? = null,
        val groups: List<TabBarUiState.ResultItem>? = null,
        val showError: Boolean = false,
    ) : ItemContract

    /** Follow the primary account's currency (ItemLoader: Query(currency) now and at each change). */
    data object LoadItems : ItemContract

    /** Close the open positions of the picked symbols (SelectionStore; none: all) at once: DataFetchCommandHandler. */
    data object CloseAllPositions : ItemContract

    /** Delete the pending order [orderId] ([symbol], [direction], [volume] name it in a failure): CloseOrderCommandHandler. */
    class ItemRequest(val orderId: Long, val symbol: String, val direction: OrderType, val volume: BigDecimal) : ItemContract
}

/** The tab's instruments' trading details, one per view model, shared by its handlers (first-commit graph value K2). */
class InstrumentsState {
    @JvmField
    var instruments: Map<InstrumentSymbol, MarketStatus> = emptyMap()
}

/** The picked positions' symbols and the filter's place among PositionFilter's entries (first-commit graph value Z1). */
class SelectionStore {
    @JvmField
    val symbols = MutableStateFlow<List<InstrumentSymbol>>(emptyList())

    @JvmField
    val filterIndex = MutableStateFlow(0)
}

/** The selected (primary) account, as LoadPnlCommandHandler reads it (`selectedAccount.read()`; the deep-link router: `getValue()`). */
val AccountsRepository.selectedAccount: AppContainer.PrimaryAccount
    get() = AppContainer.PrimaryAccount(this)

/** The calendar's instant in epoch milliseconds. */
fun Calendar.toDateMillis(): Long = timeInMillis

/** Whether the server had the profit in sync (the Config event's third value). */
val ClosingDealsPnlResponse.details: Boolean
    get() = synchronized

/** [value] as money after [symbol], e.g. "-$1,234.50" (the R8 call's form: [decimals] and [mask] are the defaults' slots). */
@Suppress("UNUSED_PARAMETER")
fun formatDecimal(value: BigDecimal, symbol: String, decimals: Int, mask: Int): String = value.formatAmount(symbol)

/** The account's trading platform (AccountTypeFlow's name of [Account.platform]). */
val Account.tradingAccount: Account.InstrumentPlatform?
    get() = platform

/** The same under OrdersViewModel2's name. */
val Account.accountInfo: Account.InstrumentPlatform?
    get() = platform

/** The platform's kind and server (AccountTypeFlow's name of [Account.InstrumentPlatform.info]). */
fun Account.InstrumentPlatform.details(): Account.PlatformInfo? = info()

/** The same under OrdersViewModel2's name. */
fun Account.InstrumentPlatform.platformInfo(): Account.PlatformInfo? = info()

/** The platform's kind (MT4 / MT5). */
val Account.PlatformInfo.platform: Account.PlatformType
    get() = type
