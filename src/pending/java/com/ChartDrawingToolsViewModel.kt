package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChartDrawingToolsViewModel(
    val sharedState: ChartController,
    storage: KeyValueStore
) : CloseableViewModel() {
    /**
     * Every key is stored with the chart_drawing_tools_ prefix, so favorites and tip do not clash
     * with other stores.
     */
    private val storage = PrefixedStorage(storage, "chart_drawing_tools_")
    private val favoritesKey = "favorites"
    private val tipKey = "tip"
    /**
     * Saved state is read once, at construction; missing favorites give an empty list and a
     * missing tip flag counts as not closed.
     */
    private val state = MutableStateFlow(State(
        favorites = EventListFactory.of(this.storage.getList(DrawingTool::class, favoritesKey) ?: emptyList()),
        isTipClosed = this.storage.getBoolean(tipKey, false),
        isDrawingsEmpty = false
    ))
    val stateFlow = state.asStateFlow()

    data class State(
        val favorites: ListView<DrawingTool>,
        val isTipClosed: Boolean,
        val isDrawingsEmpty: Boolean
    )
}
