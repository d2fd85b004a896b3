package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** State of one feed category's screen. */
sealed interface FeedCategoryState {
    /** The [category], its newest insights (null while they load) and its trading ideas. */
    data class Loaded(
        val category: CategoryOptions,
        val insights: List<ContentItem>? = null,
        val ideas: AlertsRequest<IdeasPayload> = AlertsRequest.AllRequest,
    ) : FeedCategoryState
}

/** The category screen was opened. */
data object FeedCategoryOpened : FeedEvent

/** The category screen's rules: opening asks for the category's insights and ideas until they came; the answers fill the sections. */
class FeedCategoryReducer : Reducer<FeedCategoryState, FeedEvent, Any, FeedEffect> {
    override fun reduce(state: FeedCategoryState, event: FeedEvent): ReducerResult<FeedCategoryState, Any, FeedEffect> {
        val loaded = state as FeedCategoryState.Loaded
        return when (event) {
            is InsightsEvent.Loaded -> ReducerResult(loaded.copy(insights = event.items))
            InsightsEvent.Empty -> ReducerResult(loaded.copy(insights = emptyList()))
            is FeedIdeasEvent.Loaded -> ReducerResult(loaded.copy(ideas = AlertsRequest.Content(IdeasPayload.Loaded(event.ideas))))
            FeedIdeasEvent.Failed -> ReducerResult(loaded.copy(ideas = AlertsRequest.Error()))
            FeedIdeasEvent.Retry -> ReducerResult(loaded.copy(ideas = AlertsRequest.AllRequest), listOf<Any>(FeedIdeasCommand(loaded.category)))
            is FeedClick -> ReducerResult(loaded, effect = event.effect)
            FeedCategoryOpened -> ReducerResult(
                loaded.copy(ideas = loaded.ideas as? AlertsRequest.Content ?: AlertsRequest.AllRequest),
                listOfNotNull(
                    FeedCommand(loaded.category).takeIf { loaded.insights == null },
                    FeedIdeasCommand(loaded.category).takeIf { loaded.ideas !is AlertsRequest.Content },
                ),
            )
            else -> ReducerResult(loaded)
        }
    }
}

/** View model of a feed category's screen (FeedCategoryDestination hands the category in as "feed_category"). */
class CategoryViewModel(
    handle: SavedStateHandle, insights: FeedInsightsCommandHandler, ideas: FeedIdeasCommandHandler, val effectHandler: FeedEffectHandler,
) : ViewModel() {
    val store: Store<FeedCategoryState, FeedEvent, FeedEvent, Any, FeedEffect> = Store(
        FeedCategoryState.Loaded(checkNotNull(handle.get<CategoryOptions>("feed_category")) { "feed_category missing" }),
        FeedCategoryReducer(),
        listOf(insights, ideas),
    )

    init {
        store.launch(viewModelScope)
    }
}
