/*
 * Builds the starting DealContract (TabBarUiState) and starts a Store that runs it for the view
 * model's lifetime. All setup happens in init. The navigation destination is read from
 * SavedStateHandle. MT5 accounts get a full contract assembled from positions, symbols, orders,
 * summaries and quotes that are already held, while every other account gets an empty one. The
 * Store then receives the TrackingReducer and the list of injected handlers and providers, is
 * started in viewModelScope and is sent a Pause action at once.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ListContent as UiState
import com.TabBarEvent as UiAction
import com.TabBarUiState as DealContract
import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

import java.util.Arrays

import kotlin.Pair

class OrdersViewModel2(
    settingsSource: SettingsSource,
    kdHandler: LoadClosingDealsCommandHandler,
    closeHandler: CloseHandler,
    itemActionHandler: CloseOrderCommandHandler,
    dataFetchCommandHandler: DataFetchCommandHandler,
    navigationHandler: CheckTradeStatusCommandHandler,
    subscriptionHandler: SubscriptionHandler,
    wdHandler: LoadPnlCommandHandler,
    ocHandler: ScrollStateHandler,
    sdHandler: SdHandler,
    instrumentSelectionMapper: InstrumentSelectionMapper,
    val accountStateSource: AccountStateProvider,
    savedStateHandle: SavedStateHandle,
    val summaryStateSource: SummaryStateProvider,
    val destinationStateSource: DestinationStateProvider,
    val orderListState: InstrumentsStateHandler,
    val config: ItemLoader,
    val instrumentsState: InitOpenPositionsCommandHandler,
    val ordersSource: QuotesStateProvider,
    val quotesState: QuotesStateHolder,
    val symbolMapper: SymbolMapper,
    val stateProvider: PositionsEffectHandler,
    val loader: LoaderHolder,
    val resources: AnalyticsTracker,
) : ViewModel() {

    val stateMachine: Store<DealContract, UiAction, UiAction, ItemContract, PositionsTabEffect>

    init {
        // A null account info or platform info also compares unequal to MT5, so such accounts get
        // the empty contract.
        val isNotMt5Platform = config.dataSource.accountInfo?.platformInfo()?.platform != Account.PlatformType.MT5
        val navDestinationKey = "KEY_DESTINATION"
        // The destination is required: a missing key fails requireNotNull and a value of another
        // type fails the cast, and either one throws during construction. A destination with no
        // entry in byDestination falls back to defaultFilter.
        val destinationFromNav = DestinationFilters.byDestination[requireNotNull(savedStateHandle.get<Any>(navDestinationKey)) as BaseDestination]
            ?: destinationStateSource.defaultFilter

        val initialContract = if (isNotMt5Platform) {
            DealContract(destination = destinationFromNav, isEmpty = true)
        } else {
            // The second component becomes selectedSymbolRaw and is also the base for
            // selectedSymbol.
            val (ordersList, dropdownLabel) = instrumentsState.positionsAndSymbol
            val positions = ordersList

            val ordersFirstState = symbolMapper.mapPositions(positions, orderListState.currentState)
            val allSymbols = symbolMapper.symbolsSource.symbols.value as List<InstrumentSymbol>

            // Makes one filter item per known symbol, labelled with the display name of the first
            // mapped position for that symbol; a symbol with no position keeps its raw value as
            // its label, so "EURUSD" stays "EURUSD".
            val filterState = allSymbols.map { symbol ->
                val value = symbol.value
                val name = ordersFirstState.firstOrNull { ofs ->
                    ofs.symbol == value
                }?.displayName ?: value
                DealContract.OrdersFilterItem(value, name)
            }
            // When dataOrNull gives null, the ORDERS count below falls back to 0.
            val loadedOrders = UiStateUtils.dataOrNull(ordersSource.orders) as List<*>?
            val accountFlags = accountStateSource.accountFlags

            // Tab counts: OPEN is the number of mapped positions, ORDERS the loaded orders or 0,
            // and CLOSED starts at 0. isAccountLimited is true only for an account that is enabled
            // and not primary.
            DealContract(
                instruments = EventListFactory.immutableMapOf(
                    Pair(PositionsTab.OPEN, ordersFirstState.size),
                    Pair(PositionsTab.ORDERS, loadedOrders?.size ?: 0),
                    Pair(PositionsTab.CLOSED, 0),
                ),
                destination = destinationFromNav,
                isEmpty = false,
                isAccountLimited = !accountFlags.isPrimary() && accountFlags.isEnabled(),
                plainDays = EventListFactory.toImmutableList(ordersList),
                loading = UiState.Success(EventListFactory.toImmutableList(ordersFirstState)),
                closedFilters = EventListFactory.toImmutableList(filterState),
                dropdownLabel = symbolMapper.dropdownLabel(),
                selectedSymbolRaw = dropdownLabel,
                selectedSymbol = SymbolMapper.selectedItem(dropdownLabel, ordersFirstState),
                filterInstant = summaryStateSource.primarySummary,
                dateTime = ordersSource.orders,
                currentDate = summaryStateSource.secondarySummary,
                timeZone = quotesState.quotes,
            )
        }

        val transform = TrackingReducer(
            settingsSource,
            loader,
        )
        val interceptors = Arrays.asList(
            instrumentsState,
            ordersSource,
            config,
            summaryStateSource,
            destinationStateSource,
            orderListState,
            symbolMapper,
            instrumentSelectionMapper,
            accountStateSource,
            kdHandler,
            itemActionHandler,
            closeHandler,
            dataFetchCommandHandler,
            navigationHandler,
            subscriptionHandler,
            wdHandler,
            quotesState,
            ocHandler,
            sdHandler,
        )
        stateMachine = Store(
            initialContract,
            transform,
            interceptors,
        )
        // Started in viewModelScope, so work it launches there is cancelled when the ViewModel is
        // cleared.
        stateMachine.start(viewModelScope)
        stateMachine.dispatch(UiAction.Pause.instance)
    }
}
