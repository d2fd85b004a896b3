package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** The feed's main screen rules: opening asks for the insights once; their answer fills the list. */
class FeedReducer : Reducer<FeedState, FeedEvent, Any, FeedEffect> {
    override fun reduce(state: FeedState, event: FeedEvent): ReducerResult<FeedState, Any, FeedEffect> =
        when (event) {
            is InsightsEvent.Loaded -> ReducerResult(FeedState.Result(event.items))
            InsightsEvent.Empty -> ReducerResult(FeedState.Result(emptyList()))
            else -> ReducerResult(state)
        }
}

class FeedEffectHandler {
    suspend fun handleEffect(effect: FeedEffect) {
    }
}

/** View model of the Feed tab (FeedMainDestination). [handlers] load what the feed shows. */
class FeedMainViewModel(handlers: List<StoreHandler<Any, FeedEvent>> = emptyList()) : ViewModel() {
    val store: Store<FeedState, FeedEvent, FeedEvent, Any, FeedEffect> =
        Store(FeedState.Result(), FeedReducer(), handlers)

    val effectHandler = FeedEffectHandler()

    init {
        store.launch(viewModelScope)
    }
}
