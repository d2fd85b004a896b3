/*
 * Creates a bonus-center store whose reducer is a TrackingReducer built from the settings and
 * tracker, with four command handlers for bonuses, informers, catalog queries and routes. It
 * starts the store in this view model's scope and dispatches Init once on creation.
 */
package com

import androidx.lifecycle.ViewModel
import com.dorledor.feature.bonusCenter.main.mvu.BonusCenterEffect

class ReducerViewModel(
    settings: BonusCenterSettings,
    bonusHandler: BonusCommandHandler,
    informerHandler: BonusInformerCommandHandler,
    catalogHandler: CatalogQueryHandler,
    routeHandler: RouteHandler,
    functionDispatcher: BonusCenterTracker,
    val navigator: BonusCenterNavigator
) : ViewModel() {
    /** The destination's name of [navigator]. */
    val navigation: BonusCenterNavigator get() = navigator

    /**
     * The state starts as a default BonusCenterState.
     */
    val store = Store<BonusCenterState, BonusCenterResult, BonusCenterResult, BonusCenterAction, BonusCenterEffect>(
        BonusCenterState(),
        TrackingReducer(settings, functionDispatcher),
        listOf(bonusHandler, informerHandler, catalogHandler, routeHandler)
    )

    init {
        store.start(Binding.scopeOf(this))
        store.dispatch(BonusCenterResult.Init)
    }
}
