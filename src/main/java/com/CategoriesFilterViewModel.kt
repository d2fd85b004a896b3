/*
 * Creates the store behind an insight list filter screen. Its starting state has a category
 * selection, loading content, hidden search, no refresh and a hidden filter. The reducer is
 * wrapped in TrackingReducer with the analytics tracker. The store is bound to the view model's
 * scope before Init is sent, and the router is exposed as the sink for its effects.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.CategoryOptions as InsightsCategory
import com.InsightListRouter as Router
import com.pellaza.core.navigation2.BaseDestination
import androidx.lifecycle.ViewModel

/**
 * ViewModel for Categories filter screen
 */
internal class CategoriesFilterViewModel(
    reducer: AiAnalyticsReportReducer,
    commandHandler: LoadInsightListCommandHandler,
    feature: SaveInsightCategoriesCommandHandler,
    analytics: InsightsAnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    repository: InsightsRepository,
    private val router: Router,
) : ViewModel() {

    /**
     * requireNotNull throws if KEY_DESTINATION is missing, so the destination must be in saved
     * state. A destination with no entry in categoryByDestination falls back to the list stored
     * under categories_filter_key, and to defaultFilter when nothing is stored.
     */
    val store = Store<InsightListState, InsightsAction, InsightsAction, InsightListCommand, InsightsEffect?>(
        InsightListState(
            // The category of the destination, else the saved filter, else the default filter
            selectedCategories = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
                .let { InsightsInitialFeedCategoryProperty.categoryByDestination[it] }
                ?.let { categorySetOf(it) }
                ?: (repository.storage.getList(InsightsCategory::class, "categories_filter_key")
                    ?: InsightsCategory.defaultFilter).toCategorySet(),
            contentState = IdeaListContentState.Loading,
            searchState = SearchState.Hidden,
            isRefreshing = false,
            categoriesFilterVisible = false,
        ),
        TrackingReducer(reducer, analytics),
        listOf(commandHandler, feature),
    ).apply {
        bindToLifecycle(viewModelScope)
    }

    /** Runs the store's effects (the destination collects them into it). */
    val effectSink: Router
        get() = router

    init {
        // This block runs after store exists, because property initialisers above it run first in
        // declaration order.
        store.send(InsightsAction.Init)
    }
}
