/*
 * Builds the Store for the insight detail screen. Its initial state carries the insight id read
 * from the saved destination. Actions pass through a reducer wrapped in analytics tracking, and
 * three command handlers load the content, load the likes and change the like. On creation the
 * store is launched in viewModelScope and then sent LoadAction, so loading starts as soon as the
 * view model exists.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pellaza.core.navigation2.BaseDestination

class InsightWebviewViewModel(
    savedStateHandle: SavedStateHandle,
    alertsReducer: InsightDetailReducer,
    loadInsightContentCommandHandler: LoadInsightContentCommandHandler,
    loadInsightLikesCommandHandler: LoadInsightLikesCommandHandler,
    changeInsightLikeCommandHandler: ChangeInsightLikeCommandHandler,
    analyticsTracker: InsightDetailAnalyticsTracker,
    val navigator: InsightWebviewEffectHandler,
) : BaseViewModel() {

    val store: Store<InsightDetailState, InsightDetailAction, InsightDetailAction, InsightDetailEffect, NavigationAction3> =
        Store(
            InsightDetailState(
                insightId = savedStateHandle.get<BaseDestination>("KEY_DESTINATION").let {
                    // If KEY_DESTINATION is missing, this throws IllegalArgumentException during
                    // construction.
                    requireNotNull(it)
                    InsightIdReference.get(it)
                }
            ),
            TrackingReducer(
                alertsReducer,
                analyticsTracker,
            ),
            listOf(
                loadInsightContentCommandHandler,
                loadInsightLikesCommandHandler,
                changeInsightLikeCommandHandler,
            ),
        )

    /** The destination's name for [navigator]. */
    val effectHandler: InsightWebviewEffectHandler
        get() = navigator

    init {
        // Launch comes before the first send, so the store is running in viewModelScope when
        // LoadAction arrives.
        store.launch(viewModelScope)
        store.send(InsightDetailAction.LoadAction)
    }

}
