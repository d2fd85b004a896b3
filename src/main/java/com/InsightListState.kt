/*
 * Groups selected categories, list content, search state, refresh flag and filter visibility into
 * one value.
 */
package com

import kotlinx.collections.immutable.ImmutableList

data class InsightListState(
    val selectedCategories: ImmutableList<CategoryOptions>,
    val contentState: IdeaListContentState<UiState>,
    val searchState: SearchState,
    val isRefreshing: Boolean,
    val categoriesFilterVisible: Boolean,
)
