package com

import com.TabBarEvent as UiAction
import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList

/**
 * The Positions tab's state: the pages' counts and the selected page ([tab]), whether the tab shows its lists at all
 * ([isLoading]: not an MT5 primary account), the open positions ([openPositions] all of them, [positions] those the
 * filter lets through: the picked [symbolFilters] and the markets' [positionFilter]; with the account [currency]), the
 * pending [orders], the closed deals list (their period [closedDealsFilter], none: the last 30 days; where their next
 * page starts, [closedDealsCursor]) and the banners over the lists (the closed deals' profit: [closedDealsBanner]). The
 * onboarding's demo copy of the tab (OrdersViewModel) starts it empty; the real tab (OrdersViewModel2, which calls it
 * DealContract) by its names below.
 */
data class TabBarUiState(
    val counts: Map<PositionsTab, Int>,
    val tab: PositionsTab,
    val isLoading: Boolean,
    val isAccountLimited: Boolean,
    val currency: String?,
    val openPositions: List<TabBarUiState.Row>?,
    val positions: ListContent,
    val symbolFilters: List<OrdersFilterItem>?,
    val symbolFilter: String?,
    val selectedSymbolRaw: String?,
    val selectedSymbol: OrdersFilterItem?,
    val positionsBanner: Banner,
    val orders: ListContent,
    val closedDealsBanner: Banner,
    val message: String?,
    val prices: Map<InstrumentSymbol, MarketStatus>? = null,
    val positionFilter: PositionFilter? = null,
    val closedDeals: ListContent = ListContent.Loading(3, null),
    val closedDealsFilter: PeriodFilter? = null,
    val closedDealsCursor: Filter.Options.Option? = null,
    /** The open position whose close is asked (its sheet shown), the pending order whose cancel is asked, its cancel running. */
    val closingPositionId: Long? = null,
    val cancellingOrderId: Long? = null,
    val isCancelling: Boolean = false,
) {
    /** One choice of the open positions' instrument filter: the symbol and its instrument's name. */
    data class OrdersFilterItem(val value: String, val name: String)

    companion object {
        /** The state under OrdersViewModel2's names (a tab that shows no lists needs only its page and [isEmpty]). */
        operator fun invoke(
            instruments: Map<PositionsTab, Int> = countsMapOf(PositionsTab.OPEN to 0, PositionsTab.ORDERS to 0, PositionsTab.CLOSED to 0),
            destination: PositionsTab,
            isEmpty: Boolean,
            isAccountLimited: Boolean = false,
            plainDays: List<Row>? = null,
            loading: ListContent = ListContent.Loading(3, null),
            closedFilters: List<OrdersFilterItem>? = null,
            dropdownLabel: String? = null,
            selectedSymbolRaw: String? = null,
            selectedSymbol: OrdersFilterItem? = null,
            filterInstant: Banner = Banner.Hidden,
            dateTime: ListContent = ListContent.Loading(3, null),
            currentDate: Banner = Banner.Hidden,
            timeZone: String? = null,
        ) = TabBarUiState(
            instruments, destination, isEmpty, isAccountLimited, null, plainDays, loading, closedFilters, dropdownLabel,
            selectedSymbolRaw, selectedSymbol, filterInstant, dateTime, currentDate, timeZone,
        )
    }

    /** A row of one of the lists (an open position: DealContract.Deal). */
    interface Row

    /** A position of a summary: its instrument's [symbol] (InstrumentSelectionMapper keeps the chosen ones). */
    class PositionItem(@JvmField val symbol: String)

    /** How the sectioned rows are laid out (no member read yet). */
    class RowsConfig

    /** The closed deals of one day under its [title] ("Today", "Yesterday", the date; none: a date range's one group). */
    data class ResultItem(val title: String, val items: ImmutableList<ClosingDealItem>) : Row

    /** A closed deal's row: its instrument, result (profit and swap) with its sign, side, lots and close time. */
    data class ClosingDealItem(
        val dealId: Long,
        val symbol: String,
        val profitAndSwap: String,
        val closingDate: String,
        val rawCloseTime: DateTime,
        val profitSign: Int,
        val closingDealAction: String,
        val closingVolume: String,
        val rawCloseVolume: BigDecimal,
        val digits: Int,
    ) : Row

    /** Which open positions the list shows: all, those of open markets, those of closed markets. */
    enum class PositionFilter { NONE, OPEN, CLOSED }

    /** The closed deals' filter. */
    class Filter {
        class Options {
            /** Where the next page of closed deals starts: the last loaded deal and its close time (LoadClosingDealsCommandHandler's PagingCursor). */
            data class Option(val dealId: Long, val closeTime: DateTime)
        }
    }

    /** The notice over a list. */
    sealed interface Banner {
        data object Hidden : Banner

        /** The closed deals' profit over the period shown ([text] in the account's currency, its [sign]). */
        data class Pnl(val text: String, val sign: Int) : Banner

        /** The closed deals' profit did not load: a reload row in its place. */
        data object PnlFailed : Banner
    }

    /** The closed deals page as the tab's screen reads it ([closedDeals]). */
    sealed interface ContentState {
        data object Loading : ContentState

        /** The top bar hides the closed deals' filter icon in it (the written reducer does not make it). */
        data object LoadingClosed : ContentState

        data class Loaded(val rows: List<Row>, val pnl: Banner = Banner.Hidden) : ContentState
    }
}

/** What a list of the tab shows: nothing, placeholders while it loads, or its rows (the tab's screen: Resource). */
sealed interface ListContent {
    data object Empty : ListContent

    /** [count] placeholder rows while [rows] (null: none yet) load. */
    data class Loading(val count: Int, val rows: List<TabBarUiState.Row>?) : ListContent

    data class Success(val data: List<TabBarUiState.Row>) : ListContent
}

/** The pages' counts in [entries]' order. */
fun countsMapOf(vararg entries: Pair<PositionsTab, Int>): Map<PositionsTab, Int> = linkedMapOf(*entries)

/** The commands of the onboarding's demo positions. */
sealed interface FakePositionsCommand {
    /** Keep the demo's open positions up to date (the onboarding step's demo deal at the demo quote). */
    data object LoadOpenPositions : FakePositionsCommand
}

/** The demo positions' effects: the demo opens nothing (the onboarding's own buttons move it on). */
sealed interface FakePositionsEvent

/**
 * The Positions tab's reducer as the onboarding's demo runs it (ServiceFactory case 44's xH0): the start
 * asks for the demo's open positions; each answer fills the open positions list, its count and prices; a
 * page shown becomes the selected tab.
 */
class PositionsReducer : Reducer<TabBarUiState, UiAction, Any, FakePositionsEvent> {
    override fun reduce(state: TabBarUiState, event: UiAction): ReducerResult<TabBarUiState, Any, FakePositionsEvent> =
        when (event) {
            is UiAction.Start -> ReducerResult(state, listOf(FakePositionsCommand.LoadOpenPositions))
            is UiAction.PriceQuotes -> ReducerResult(
                state.copy(
                    counts = state.counts + (PositionsTab.OPEN to event.rows.size),
                    currency = event.currency,
                    prices = event.prices,
                    positions = if (event.rows.isEmpty()) ListContent.Empty else ListContent.Success(event.rows),
                ),
                emptyList(),
            )
            is PageChanged -> ReducerResult(state.copy(tab = PositionsTab.entries[event.page]), emptyList())
            else -> ReducerResult(state, emptyList())
        }
}

/**
 * The demo's open positions (eH0): while the onboarding's current step shows an open position
 * ("OpenPositionItem"), one demo deal priced at the demo quote with the demo profit; else none. The answer
 * is first-commit FakeInitOpenPositionsSuspend's, recomputed at every quote, profit or step change.
 */
class FakeInitOpenPositionsCommandHandler(
    @JvmField val calculatorScope: CalculatorScope,
    @JvmField val repository: OnboardingManager,
    @JvmField val context: ResourceProvider,
) : StoreHandler<Any, UiAction> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<Any>): Flow<UiAction> =
        commands.filterIsInstance<FakePositionsCommand.LoadOpenPositions>().flatMapLatest {
            @Suppress("UNCHECKED_CAST")
            val body = FakeInitOpenPositionsSuspend(this, null) as suspend (Quote, BigDecimal, Any?) -> UiAction
            combine(calculatorScope.combine() as Flow<Quote>, calculatorScope.currentProfit, repository.currentStepFlow, body)
        }
}

/** The demo deal's profit (OnboardingRepo's P&L cell: zero until the demo moves it). */
@Suppress("UNCHECKED_CAST")
val CalculatorScope.currentProfit: Flow<BigDecimal>
    get() = zeroAmountFlow as Flow<BigDecimal>

/** The demo price the onboarding's demo screens share ([CalculatorScope.minValue]). */
@Suppress("UNCHECKED_CAST")
val CalculatorScope.currentValue: MutableStateFlow<BigDecimal>
    get() = minValue as MutableStateFlow<BigDecimal>

/** The demo price every demo starts from. */
val CalculatorScope.initialValue: MutableStateFlow<BigDecimal>
    get() = MutableStateFlow(CalculatorScope.amountLimit)

/** The onboarding's current step (null: no flow runs), as the demo's view model follows it. */
val OnboardingManager.updates: Flow<WizardStep?>
    @Suppress("UNCHECKED_CAST")
    get() = currentStepFlow as Flow<WizardStep?>

/**
 * The demo positions' effect handler (wH0, over the onboarding manager): the demo sends no effect.
 */
class FakePositionsStore(private val onboardingManager: OnboardingManager) {
    fun handleEffect(effect: FakePositionsEvent) = Unit
}

/** The demo account button's sheet: fee, available/max/min amounts, update time, enabled, shown. */
data class FundsSheetState(
    val fee: String = "",
    val available: String = "",
    val max: String = "",
    val min: String = "",
    val ticks: Long = 0L,
    val enabled: Boolean = false,
    val visible: Boolean = false,
)

/**
 * The demo account button's state from the onboarding's current step: shown while a step runs.
 * ([previous]: the last state, none at first; [calculatorScope]: the demo's numbers.)
 */
class OrdersStateMapper(
    private val previous: FundsSheetState?,
    private val calculatorScope: CalculatorScope,
) : suspend (WizardStep?) -> FundsSheetState {
    override suspend fun invoke(step: WizardStep?): FundsSheetState = (previous ?: FundsSheetState()).copy(visible = step != null)
}
