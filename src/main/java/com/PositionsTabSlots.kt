package com

import com.TabBarEvent as UiAction
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.positions.main.PositionsDestination
import com.dorledor.positions.closedPosition.ClosedPositionDestination
import com.dorledor.positions.pendingOrder.PendingOrderDestination
import com.dorledor.positions.position.PositionDestination
import com.pellaza.core.navigation2.BaseDestination
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/*
 * The Positions tab's store parts (OrdersViewModel2, ServiceFactory case 80) that no first-commit file holds, with
 * only the members the view model reads: the open positions' stream, the instruments' trading status, the pending
 * orders, the instrument filter, the tab's starting page, the effects (row taps open the position / the order) and
 * the page views' analytics.
 */

/**
 * The Positions tab's reducer (case 80 arg 1, R8 Rj2; OrdersViewModel2's SettingsSource): the start (Pause) asks for
 * the account's loads and its open positions; the open positions' answer fills the list, its count, the currency and
 * the trading status; the instruments' status is shared with the handlers (ItemContract.InstrumentsUpdate); the
 * pending orders fill their page; an account change shows or hides the lists (MT5 or not); a page shown becomes
 * the tab's page (the closed deals and their profit load when theirs is first shown, again after a position closed on
 * the server and for a period chosen); the closed deals fill their page, the next page loads when the list's end shows; a row tapped opens its position or order; a refused close shows its message; the
 * filter's choice is kept (InstrumentSelectionMapper) and the open positions shown follow it; "Close all" closes them;
 * a position's close and an order's cancel check the instrument's trading status (CheckTradeStatusCommandHandler),
 * then are asked on a sheet (one-click trading: the position closes at once); its answer takes the sheet away.
 */
class SettingsSource : Reducer<TabBarUiState, UiAction, ItemContract, PositionsTabEffect> {
    override fun reduce(state: TabBarUiState, event: UiAction): ReducerResult<TabBarUiState, ItemContract, PositionsTabEffect> = when (event) {
        is UiAction.Pause -> ReducerResult(state, listOf(ItemContract.Load, ItemContract.InitOpenPositions))
        is UiAction.Checked -> ReducerResult(state.copy(isLoading = !event.checked), emptyList())
        is UiAction.PriceQuotes -> ReducerResult(
            state.copy(
                counts = state.counts + (PositionsTab.OPEN to event.rows.size),
                currency = event.currency,
                prices = event.prices,
                openPositions = event.rows,
                positions = ListContent.Success(SymbolMapper.filtered(event.rows, state.symbolFilters.orEmpty().map { it.value }, state.filterType, event.prices)),
            ),
            emptyList(),
        )
        is PositionsFiltered -> ReducerResult(state, listOf(ItemContract.SelectPositions(event.symbols.map { TabBarUiState.PositionItem(it) }, event.filter)))
        // The picked symbols and markets (InstrumentSelectionMapper): the open positions shown follow them.
        is UiAction.Summary -> event.items.map { it.symbol }.let { symbols ->
            val rows = state.openPositions.orEmpty()
            ReducerResult(
                state.copy(
                    symbolFilters = symbols.map { SymbolMapper.selectedItem(it, rows.filterIsInstance<DealContract.Deal>())!! },
                    symbolFilter = symbols.takeIf { it.isNotEmpty() }?.joinToString(),
                    positionFilter = event.summary,
                    positions = ListContent.Success(SymbolMapper.filtered(rows, symbols, event.summary, state.instruments)),
                ),
                emptyList(),
            )
        }
        is CloseAllClicked -> ReducerResult(state, listOf(ItemContract.CloseAllPositions))
        is UiAction.Selection2 -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TextEvent(event.key)))
        is UiAction.PriceMap -> ReducerResult(state.copy(prices = event.getPrices()), listOf(ItemContract.InstrumentsUpdate(event.getPrices())))
        is UiAction.Entries -> ReducerResult(
            state.copy(counts = state.counts + (PositionsTab.ORDERS to event.entries.size), orders = ListContent.Success(event.entries)),
            emptyList(),
        )
        is PageChanged -> PositionsTab.entries[event.page].let { page ->
            // The closed deals load when their page is first shown.
            val load = page == PositionsTab.CLOSED && state.closedDeals !is ListContent.Success
            ReducerResult(state.copy(tab = page), if (load) state.closedDealsLoads() else emptyList())
        }
        // The closed deals' day groups (a later page's come merged with those shown) and where the next page starts.
        is UiAction.LoadedData -> ReducerResult(
            state.copy(
                counts = state.counts + (PositionsTab.CLOSED to event.results.sumOf { it.items.size }),
                closedDeals = ListContent.Success(event.results),
                closedDealsCursor = event.filter,
            ),
            emptyList(),
        )
        // A position closed on the server: the closed deals shown load again.
        is UiAction.Refresh -> ReducerResult(state, if (state.closedDeals is ListContent.Success) state.closedDealsLoads() else emptyList())
        // A period chosen for the closed deals (none: the last 30 days): they and their profit load again for it.
        is UiAction.Response -> state.copy(
            closedDealsFilter = event.response,
            closedDeals = ListContent.Loading(3, null),
            closedDealsCursor = null,
            closedDealsBanner = TabBarUiState.Banner.Hidden,
        ).let { ReducerResult(it, it.closedDealsLoads()) }
        // The closed list's end shown: its next page, if any, merged with the groups shown.
        is ClosedDealsEndShown -> state.closedDealsCursor?.let { cursor ->
            val groups = (state.closedDeals as? ListContent.Success)?.data?.filterIsInstance<TabBarUiState.ResultItem>()
            ReducerResult(state.copy(closedDealsCursor = null), listOf(ItemContract.LoadClosingDealsCommand(state.periodStart, cursor = cursor, groups = groups)))
        } ?: ReducerResult(state, emptyList())
        is UiAction.Config -> ReducerResult(state.copy(closedDealsBanner = TabBarUiState.Banner.Pnl(event.text, event.sign)), emptyList())
        // The profit did not load: its reload row, whose tap loads it again.
        is UiAction.PnlFailed -> ReducerResult(state.copy(closedDealsBanner = TabBarUiState.Banner.PnlFailed), emptyList())
        is PnlReloadClicked -> ReducerResult(state.copy(closedDealsBanner = TabBarUiState.Banner.Hidden), listOf(ItemContract.PnlCommand(state.periodStart)))
        is PositionClicked -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TimedLabel(event.id, event.symbol)))
        is ClosedDealClicked -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.ElapsedTime(event.dealId)))
        is ModifyOrder -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TimedCode(event.id, event.symbol)))
        is CloseOrder -> ReducerResult(state, emptyList(), listOfNotNull(state.order(event.id)?.let { PositionsTabEffect.TimedCode(it.id, it.symbol) }))
        // A position's close (one-click may apply) or an order's cancel: the instrument's trading status first.
        is ClosePositionClicked -> ReducerResult(state, listOf(ItemContract.Command(InstrumentSymbol(event.symbol), event.id, true)))
        is CancelOrder -> ReducerResult(state, listOf(ItemContract.Command(InstrumentSymbol(event.symbol), event.id, false)))
        // Trading allowed: the close (active: a position) or the cancel is asked on its sheet.
        is UiAction.Progress -> ReducerResult(
            if (event.active) state.copy(closingPositionId = event.durationMillis) else state.copy(cancellingOrderId = event.durationMillis),
            emptyList(),
        )
        // One-click trading: the position closes at once.
        is UiAction.Timestamp -> ReducerResult(state, listOfNotNull(state.openPosition(event.timestamp)?.let(::closeCommand)))
        is UiAction.Labeled -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TextEvent(event.label)))
        is ConfirmClosePosition -> ReducerResult(state.copy(closingPositionId = null), listOf(closeCommand(event.deal)))
        is DismissClosePosition -> ReducerResult(state.copy(closingPositionId = null), emptyList())
        is UiAction.ConfirmCancelOrder -> ReducerResult(
            state.copy(isCancelling = event.order != null),
            listOfNotNull(event.order?.let { ItemContract.ItemRequest(it.id, it.symbol, it.type, it.volumeValue) }),
        )
        is UiAction.CancelOrderDismissed -> ReducerResult(state.copy(cancellingOrderId = null), emptyList())
        is UiAction.OrderDeleted -> ReducerResult(state.copy(cancellingOrderId = null, isCancelling = false), emptyList())
        is UiAction.OrderCloseFailed -> ReducerResult(
            state.copy(cancellingOrderId = null, isCancelling = false), emptyList(), listOfNotNull(event.message?.let(PositionsTabEffect::TextEvent)),
        )
        is UiAction.Message2 -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TextEvent(event.message)))
        is UiAction.Named -> ReducerResult(state, emptyList(), listOf(PositionsTabEffect.TextEvent(event.name)))
        else -> ReducerResult(state, emptyList())
    }
}

/** The closed deals' first page and their profit over the period chosen (none: the last 30 days). */
private fun TabBarUiState.closedDealsLoads(): List<ItemContract> = periodStart.let { from ->
    listOf(ItemContract.LoadClosingDealsCommand(from), ItemContract.PnlCommand(from))
}

/** The start of the period chosen for the closed deals (none: 30 days back). */
private val TabBarUiState.periodStart: DateTime? get() = closedDealsFilter?.start?.millis?.let(::DateTime)

/**
 * The primary account's open positions as list rows (case 80 arg 18, R8 Ai1; OrdersViewModel2's InstrumentsStateProvider):
 * [positionsAndSymbol] is the last rows made (for the view model's first state) with the instrument filter; on
 * [ItemContract.InitOpenPositions] the rows follow the trades stream's positions and the calculator's P&L, each answer
 * carrying the account's currency and the instruments' trading status kept in [state]
 * (InitOpenPositionsMapCollector: TabBarEvent.PriceQuotes).
 */
class InitOpenPositionsCommandHandler(
    private val appContainer: AppContainer,
    private val markets: MarketsRepo,
    private val pnlCalculator: PnlCalculator,
    private val resources: ResourceProvider,
    @JvmField val state: InstrumentsState,
) : StoreHandler<ItemContract, UiAction> {

    @Volatile
    private var rows: List<DealContract.Deal> = emptyList()

    /** The last rows and the instrument filter (none: all instruments). */
    val positionsAndSymbol: Pair<List<DealContract.Deal>, String?>
        get() = rows to null

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> =
        commands.filterIsInstance<ItemContract.InitOpenPositions>().flatMapLatest {
            appContainer.primaryAccountFlow.flatMapLatest { account ->
                if (account.id == 0L) emptyFlow() else positionRows(account)
            }.let { upstream -> flow { upstream.collect(InitOpenPositionsMapCollector(this, this@InitOpenPositionsCommandHandler)) } }
        }

    /** The account's open positions as rows, again at each position event or P&L change: (rows, currency). */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun positionRows(account: Account): Flow<Pair<List<DealContract.Deal>, String>> {
        val instruments = markets.loadInstrumentsAndFavorites(account.id, account.serverId, account.server)
            .dataOrNull.orEmpty().associate { it.instrument.symbol to it.instrument }
        val currencySymbol = CurrencySymbols.getCurrencySymbol(account.currency)
        val pnlById = HashMap<Long, PnlState.Position>()
        // The positions' quotes (and their profit's conversion rates) are asked for while the rows are followed, as the
        // first commit's open positions flow (OpenPositionsInfoPreFlow, pending) asks for them: the calculator's P&L and
        // price move only with quotes someone subscribed to.
        val quotes = pnlCalculator.positions.map { positions ->
            positions.flatMap { instruments[it.symbol]?.let { i -> pnlCalculator.getRateSymbols(account, i) }.orEmpty() + it.symbol }.distinct()
        }.distinctUntilChanged().flatMapLatest { pnlCalculator.quotes.subscribeAll(it).map { } }.onStart { emit(Unit) }
        return combine(pnlCalculator.positions, pnlCalculator.pnlState, quotes) { positions, pnl, _ ->
            pnl.positions.firstOrNull { it.accountId == account.id }?.let { pnlById.putAll(it.openPositions) }
            val made = positions.map { deal(it, instruments[it.symbol], pnlById[it.id], currencySymbol) }
            rows = made
            made to account.currency
        }
    }

    private fun deal(position: PositionResponse, instrument: InstrumentResponse?, pnl: PnlState.Position?, currencySymbol: String): DealContract.Deal {
        val digits = instrument?.digits?.toInt() ?: 0
        val symbol = position.symbol.value
        // The calculator's P&L at the last quote; the server's until a quote of the symbol came.
        val profit = pnl?.pnl ?: position.profit
        return DealContract.Deal(
            id = position.id,
            symbol = symbol,
            displayName = InstrumentSymbol.extractBaseSymbol(symbol),
            digits = digits,
            typeName = resources.getString(position.type.toStringRes()),
            direction = position.type,
            volume = NumberFormatter.format(position.volume, 0, 3),
            volumeValue = position.volume,
            hasTakeProfit = !position.takeProfit.isZero(),
            hasStopLoss = !position.stopLoss.isZero(),
            openPrice = NumberFormatter.format(position.price, digits, 2),
            currentPrice = pnl?.price?.let { NumberFormatter.format(it, digits, 2) }.orEmpty(),
            profitValue = profit,
            profit = profit.formatAmount(currencySymbol),
            profitSign = profit.signum(),
            priceValue = position.price.toDouble(),
            description = instrument?.description.orEmpty(),
            openTime = position.timeCreate.millis,
        )
    }
}

/** The trades stream's open positions, as the P&L calculator follows them. */
val PnlCalculator.positions: Flow<List<PositionResponse>>
    get() = instruments.positions

/**
 * The trading status of the primary account's instruments (case 80 arg 10, R8 sD1(markets, accounts)): on
 * [ItemContract.Load], each instrument of the account -> open, open with limits (a read-only account) or closed
 * (TabBarEvent.PriceMap).
 */
class SdHandler(private val markets: MarketsRepo, private val appContainer: AppContainer) : StoreHandler<ItemContract, UiAction> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> =
        commands.filterIsInstance<ItemContract.Load>().flatMapLatest {
            appContainer.primaryAccountFlow.map { account ->
                val instruments = markets.loadInstrumentsAndFavorites(account.id, account.serverId, account.server).dataOrNull.orEmpty()
                UiAction.PriceMap(instruments.associateTo(LinkedHashMap()) { it.instrument.symbol to MarketStatus.create(it.instrument, account) })
            }
        }
}

/**
 * The pending orders (case 80 arg 19, R8 Fi1(orders repository)): [orders] is the list now (for the first state); on
 * [ItemContract.Load] the list again at each change (InitPendingOrdersMapper: TabBarEvent.Entries).
 */
class QuotesStateProvider(private val repository: OrderItemFactory) : StoreHandler<ItemContract, UiAction> {
    val orders: ListContent
        get() = ListContent.Success(repository.lazyItems.value.value)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> =
        commands.filterIsInstance<ItemContract.Load>().flatMapLatest { flow { repository.lazyItems.value.collect(InitPendingOrdersMapper(this)) } }
}

/** The one-click trading settings (case 80 arg 12, R8 B12): [accountFlags] tell whether the positions close in one tap. */
class AccountStateProvider(@JvmField val accountFlags: SettingsDialogState) : StoreHandler<ItemContract, UiAction> {
    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> = listening(commands)
}

/** One-click trading is on but its closing question was already shown once (the account's close is not limited then). */
fun SettingsDialogState.isPrimary(): Boolean = isCloseDialogShown()

/** The banners over the open positions and the closed deals (case 80 arg 14, R8 ce3: no banner kind is in the build): none is shown at the start. */
class SummaryStateProvider : StoreHandler<ItemContract, UiAction> {
    val primarySummary: TabBarUiState.Banner get() = TabBarUiState.Banner.Hidden
    val secondarySummary: TabBarUiState.Banner get() = TabBarUiState.Banner.Hidden

    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> = listening(commands)
}

/** The page the tab opens on when its destination names none (case 80 arg 15, R8 ie3): the open positions. */
class DestinationStateProvider : StoreHandler<ItemContract, UiAction> {
    val defaultFilter: PositionsTab get() = PositionsTab.OPEN

    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> = listening(commands)
}

/** The page each destination of the tab opens on. */
object DestinationFilters {
    val byDestination = DestinationPages

    object DestinationPages {
        operator fun get(destination: BaseDestination): PositionsTab? = (destination as? PositionsDestination)?.tab
    }
}

/** The notice over the lists (case 80 arg 20, R8 de3): none at the start. */
class QuotesStateHolder : StoreHandler<ItemContract, UiAction> {
    val quotes: String? get() = null

    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> = listening(commands)
}

/**
 * The open positions' instrument filter (case 80 arg 21, R8 pT0(selection)): [symbolsSource] keeps the picked symbols
 * (InstrumentSelectionMapper), [mapPositions] the rows the filter lets through.
 */
class SymbolMapper(@JvmField val symbolsSource: SelectionStore) : StoreHandler<ItemContract, UiAction> {
    /** The rows of [positions] the picked symbols and markets let through; [instruments] are their trading status. */
    fun mapPositions(positions: List<DealContract.Deal>, instruments: Map<InstrumentSymbol, MarketStatus>): List<DealContract.Deal> =
        filtered(positions, symbolsSource.symbols.value.map { it.value }, TabBarUiState.PositionFilter.entries[symbolsSource.filterIndex.value], instruments)

    /** The filter menu's label: the picked symbols (none: no label). */
    fun dropdownLabel(): String? = symbolsSource.symbols.value.takeIf { it.isNotEmpty() }?.joinToString { it.value }

    override fun createFlow(commands: Flow<ItemContract>): Flow<UiAction> = listening(commands)

    companion object {
        /** The rows of [symbols] (none: all symbols) whose market is open / closed as [filter] asks (NONE: either). */
        fun <T : TabBarUiState.Row> filtered(
            rows: List<T>,
            symbols: List<String>,
            filter: TabBarUiState.PositionFilter,
            instruments: Map<InstrumentSymbol, MarketStatus>,
        ): List<T> = rows.filter { row ->
            val symbol = (row as DealContract.Deal).symbol
            val closed = instruments[InstrumentSymbol(symbol)].let { it is MarketStatus.Closed || it is MarketStatus.ClosedIndefinitely }
            (symbols.isEmpty() || symbol in symbols) && (filter == TabBarUiState.PositionFilter.NONE || closed == (filter == TabBarUiState.PositionFilter.CLOSED))
        }

        /** The filter choice of [symbol] among [rows] (its instrument's name), none for no symbol. */
        fun selectedItem(symbol: String?, rows: List<DealContract.Deal>): TabBarUiState.OrdersFilterItem? = symbol?.let {
            TabBarUiState.OrdersFilterItem(it, rows.firstOrNull { row -> row.symbol == it }?.displayName ?: it)
        }
    }
}

/** A list's rows, if it has loaded. */
object UiStateUtils {
    fun dataOrNull(content: ListContent): List<TabBarUiState.Row>? = (content as? ListContent.Success)?.data
}

/**
 * The tab's effects (case 80 arg 22, R8 dj2): a position's row opens the position (PositionsTabEffect.TimedLabel(id, symbol)), an
 * order's the pending order (PositionsTabEffect.TimedCode(id, symbol)), a closed deal's the closed deal (PositionsTabEffect.ElapsedTime(id)); a
 * message shows as a toast (PositionsTabEffect.TextEvent).
 */
class PositionsEffectHandler(private val navigation: NavigationState, private val notifier: Notifier) {
    fun handleEffect(effect: PositionsTabEffect) {
        when (effect) {
            is PositionsTabEffect.TimedLabel -> navigation.controller.navigate(PositionDestination(effect.timeMillis, effect.label))
            is PositionsTabEffect.TimedCode -> navigation.controller.navigate(PendingOrderDestination(effect.timeMillis, effect.code))
            is PositionsTabEffect.ElapsedTime -> navigation.controller.navigate(ClosedPositionDestination(effect.timeMillis))
            is PositionsTabEffect.TextEvent -> effect.text?.let(notifier::notify)
            else -> Unit
        }
    }
}

/** The tab's analytics (case 80 arg 23, R8 Ii2): each page shown, once per change of page. */
class LoaderHolder(private val analytics: Analytics) : TransitionListener<TabBarUiState, UiAction> {
    override fun onTransition(event: UiAction, state: TabBarUiState, state2: TabBarUiState) {
        if (state.tab != state2.tab) {
            analytics.track(
                "screen_view",
                mapOf("context" to "positions", "object" to state.tab.name.lowercase() + "PositionsScreen", "action" to "viewed"),
            )
        }
    }
}

/** The first state's instruments map (the one the handler holds from its start). */
val InstrumentsStateHandler.currentState: Map<InstrumentSymbol, MarketStatus>
    get() = instruments

private fun TabBarUiState.openPosition(id: Long): DealContract.Deal? =
    (positions as? ListContent.Success)?.data?.filterIsInstance<DealContract.Deal>()?.firstOrNull { it.id == id }

private fun TabBarUiState.order(id: Long): DealContract.PositionData? =
    (orders as? ListContent.Success)?.data?.filterIsInstance<DealContract.PositionData>()?.firstOrNull { it.id == id }

/** Closes all of [deal]'s volume (CloseHandler). */
private fun closeCommand(deal: DealContract.Deal) = ItemContract.ClosePosition(deal.id, deal.symbol, deal.direction, deal.volumeValue)
