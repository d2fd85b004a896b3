package com

import androidx.lifecycle.ViewModel
import com.AnalyticsTracker as CrashlyticsRequestHelper
import com.CalculatorScope as ScreenNavigator
import com.FakeMarketsCommandHandler as PromoCodeCommandHandler
import com.FakeMarketsReducer as PromoCodeUpdate
import com.FakeMarketsNavigator as PromoCodeDispatcher

class PromoCodeStoreViewModel(
    reducer: PromoCodeUpdate,
    commandHandler: PromoCodeCommandHandler,
    routes: QuotesStore,
    screenNavigator: ScreenNavigator,
    private val dispatcher: PromoCodeDispatcher,
    val resultsProvider: CrashlyticsRequestHelper,
) : ViewModel() {
    val navigation = NavigationController(screenNavigator, routes)
    val store: Store<MarketsState, MarketsAction, MarketsAction, Any, MarketsCommand> = Store(
        MarketsState(),
        reducer,
        listOf(commandHandler)
    )

    /** The screen's effects go to the dispatcher. */
    val effectHandler get() = dispatcher

    /**
     * The store runs in this view model's scope. It is started before the Init action is
     * dispatched.
     */
    init {
        store.start(Binding.scopeOf(this))
        // Init carries null here, with MarketsState() as the starting state.
        store.dispatch(MarketsAction.Init(null))
    }
}
