package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** State of one feed category's screen. */
sealed interface FeedCategoryState {
    /** The [category] and its newest insights (null while they load). */
    data class Loaded(val category: CategoryOptions, val insights: List<ContentItem>? = null) : FeedCategoryState
}

/** The category screen was opened. */
data object FeedCategoryOpened : FeedEvent

/** The category screen's rules: opening asks for the category's insights until they came; the answer fills the list. */
class FeedCategoryReducer : Reducer<FeedCategoryState, FeedEvent, Any, FeedEffect> {
    override fun reduce(state: FeedCategoryState, event: FeedEvent): ReducerResult<FeedCategoryState, Any, FeedEffect> {
        val loaded = state as FeedCategoryState.Loaded
        return when (event) {
            is InsightsEvent.Loaded -> ReducerResult(loaded.copy(insights = event.items))
            InsightsEvent.Empty -> ReducerResult(loaded.copy(insights = emptyList()))
            FeedCategoryOpened ->
                if (loaded.insights == null) ReducerResult(loaded, listOf<Any>(FeedCommand(loaded.category))) else ReducerResult(loaded)
            else -> ReducerResult(loaded)
        }
    }
}

/** View model of a feed category's screen (FeedCategoryDestination hands the category in as "feed_category"). */
class CategoryViewModel(handle: SavedStateHandle, insights: FeedInsightsCommandHandler) : ViewModel() {
    val store: Store<FeedCategoryState, FeedEvent, FeedEvent, Any, FeedEffect> = Store(
        FeedCategoryState.Loaded(checkNotNull(handle.get<CategoryOptions>("feed_category")) { "feed_category missing" }),
        FeedCategoryReducer(),
        listOf(insights),
    )

    val effectHandler = FeedEffectHandler()

    init {
        store.launch(viewModelScope)
    }
}
