/*
 * Builds the VIP analytics store, starting from VipAnalyticsState.Initial, with the state mapper
 * wrapped in TrackingReducer alongside the repository and a single middleware. Init binds the
 * store to this view model's scope before dispatching Init with the navigation args.
 */
package com

import androidx.lifecycle.SavedStateHandle
import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.feature.vipAnalytics.VipAnalyticsArgs
import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination
import androidx.lifecycle.ViewModel

internal class VipAnalyticsViewModel(
    savedStateHandle: SavedStateHandle,
    stateMapper: StateMapper,
    repository: VipAnalyticsRepository,
    middleware: VipAnalyticsMiddleware,
    dependencies: VipAnalyticsDependencies,
    navigator: VipAnalyticsTexts
) : ViewModel() {

    val dependencies: VipAnalyticsDependencies = dependencies
    val resourceProvider: VipAnalyticsTexts = navigator

    val store: Store<VipAnalyticsState, VipAnalyticsEvent, VipAnalyticsEvent, Any, VipAnalyticsEffect> =
        Store(
            VipAnalyticsState.Initial,
            TrackingReducer(stateMapper as Reducer<VipAnalyticsState, VipAnalyticsEvent, Any, VipAnalyticsEffect>, repository),
            listOf(middleware)
        )

    init {
        store.bind(Binding.scopeOf(this))
        // This throws if KEY_DESTINATION is missing, and the cast fails if it holds another
        // destination type.
        val full = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION")) as VipAnalyticsDestination
        val args: VipAnalyticsArgs = full.args
        store.dispatch(VipAnalyticsEvent.Init(args))
    }
}
