/*
 * Sets up the orders/positions tab screen: it builds a Store with a fixed initial TabBarUiState, a
 * reducer and a single command handler, and it exposes a second StateFlow derived from savedState
 * updates. Property initializers and init blocks run in declaration order. So the store is created
 * first, then the calculator scope's current value is reset, then the mapped state flow starts,
 * and only after that is the store started and given the Start action.
 */
package com

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.TabBarEvent as UiAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OrdersViewModel(
    updateAvailabilityInteractor: PositionsReducer,
    showHideMt5FundsSideEffect: CalculatorScope,
    savedState: OnboardingManager,
    fundsSheetAction: FakeInitOpenPositionsCommandHandler,
    val coordinator: FakePositionsStore,
    val resourceProvider: AnalyticsTracker,
    updateWebPlatformUseCase: AppLinks
) : ViewModel() {

    /**
     * The initial state has all three tabs at a count of 0, with OPEN selected.
     */
    val store: Store<
            TabBarUiState,
            UiAction,
            UiAction,
            Any,
            FakePositionsEvent
            > = Store(
        run {
            val tabs = countsMapOf(
                PositionsTab.OPEN to 0,
                PositionsTab.ORDERS to 0,
                PositionsTab.CLOSED to 0
            )

            TabBarUiState(
                tabs,
                PositionsTab.OPEN,
                false,
                false,
                null,
                null,
                ListContent.Empty,
                null,
                null,
                null,
                null,
                TabBarUiState.Banner.Hidden,
                ListContent.Loading(3, null),
                TabBarUiState.Banner.Hidden,
                null
            )
        },
        updateAvailabilityInteractor,
        listOf(fundsSheetAction)
    )

    init {
        // Copies initialValue into currentValue before the state flow below starts mapping,
        // because OrdersStateMapper receives this same scope.
        showHideMt5FundsSideEffect.currentValue.value = showHideMt5FundsSideEffect.initialValue.value
    }

    /**
     * Eagerly begins collecting in viewModelScope at once, and FundsSheetState() is the value
     * until the first update is mapped.
     */
    val state = savedState.updates.map(OrdersStateMapper(null, showHideMt5FundsSideEffect)).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        FundsSheetState()
    )

    init {
        // The store runs in viewModelScope, so it lives as long as this ViewModel, and Start is
        // dispatched only after start has been called.
        store.start(viewModelScope)
        store.dispatch(UiAction.Start.instance)
    }
}
