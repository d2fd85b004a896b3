/*
 * Backs the order edit screen with a Store that starts in TradingOrderEditState.Loading. Its
 * reducer is wrapped in TrackingReducer with orderScreenAnalytics, and the injected handlers are
 * passed as its list of command handlers. On creation it reads the order id, symbol and
 * bottom-sheet flag from saved state, binds the store to viewModelScope and then dispatches Init
 * with them.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.Route as OrderEditAction
import com.dorledor.data.instruments.model.InstrumentSymbol

internal class PositionOrderViewModel(
    savedStateHandle: SavedStateHandle,
    orderActionReducer: OrderActionReducer,
    orderScreenAnalytics: OrderScreenAnalytics,
    private val navigator: Navigator3,
    orderDataFormatAdapter: PendingOrderSymbolResolver,
    closeCommandHandler: CloseCommandHandler,
    editCommandHandler: EditOrderCommandHandler,
    analytics: PendingOrderInstrumentLoader,
    modifyOrderRepository: OrderPricesFlowFactory,
    listenOrderCancellingCommandHandler: ListenOrderCancellingCommandHandler,
    validateCloseAtLossCommandHandler: ValidateCloseAtLossCommandHandler,
    closeAtLossTracker: CloseAtLossTracker,
    tradingEventsHandler: OrderPriceValidator,
    commonUseCasesInteractor: PendingOrderTpSlRangesCommandHandler,
) : ViewModel() {

    val store: Store<TradingOrderEditState, OrderEditAction, OrderEditAction, TradingEvent, OrderActionEffect> = Store(
        TradingOrderEditState.Loading,
        TrackingReducer(
            orderActionReducer,
            orderScreenAnalytics
        ),
        listOf(
            orderDataFormatAdapter,
            analytics,
            modifyOrderRepository,
            closeCommandHandler,
            editCommandHandler,
            validateCloseAtLossCommandHandler,
            closeAtLossTracker,
            tradingEventsHandler,
            listenOrderCancellingCommandHandler,
            commonUseCasesInteractor,
        )
    )

    /** The screen's effect handler (the destination reads it so). */
    val effectHandler: Navigator3 get() = navigator

    init {
        // Each argument must be present. If the navigation arguments lack one, requireNotNull
        // throws IllegalArgumentException and creation fails.
        val orderId = requireNotNull(savedStateHandle.get<Long>("key_order_id"))
        val symbol = requireNotNull(savedStateHandle.get<InstrumentSymbol>("key_position_symbol")).value
        val isBottomSheet = requireNotNull(savedStateHandle.get<Boolean>("key_is_bottom_sheet"))
        // Binding comes before the first dispatch so that Init is processed in the view model's
        // scope, which ends with the view model.
        store.bind(viewModelScope)
        store.dispatch(
            OrderEditAction.Init(symbol, orderId, isBottomSheet)
        )
    }
}
