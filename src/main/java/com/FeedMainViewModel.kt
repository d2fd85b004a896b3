package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** The feed's main screen rules: opening asks for the insights until they came; their answer fills the list. */
class FeedReducer : Reducer<FeedState, FeedEvent, Any, FeedEffect> {
    override fun reduce(state: FeedState, event: FeedEvent): ReducerResult<FeedState, Any, FeedEffect> =
        when (event) {
            is InsightsEvent.Loaded -> ReducerResult(FeedState.Result(event.items))
            InsightsEvent.Empty -> ReducerResult(FeedState.Result(emptyList()))
            is TargetMarker ->
                if (state is FeedState.Result && state.insights == null) {
                    ReducerResult(state, listOf<Any>(FeedCommand(null)))
                } else {
                    ReducerResult(state)
                }
            else -> ReducerResult(state)
        }
}

class FeedEffectHandler {
    suspend fun handleEffect(effect: FeedEffect) {
    }
}

/** View model of the Feed tab (FeedMainDestination): [insights] loads the newest insights. */
class FeedMainViewModel(insights: FeedInsightsCommandHandler) : ViewModel() {
    val store: Store<FeedState, FeedEvent, FeedEvent, Any, FeedEffect> =
        Store(FeedState.Result(), FeedReducer(), listOf(insights))

    val effectHandler = FeedEffectHandler()

    init {
        store.launch(viewModelScope)
    }
}
