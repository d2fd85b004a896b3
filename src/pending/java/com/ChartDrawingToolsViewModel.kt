package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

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

    /** Selects the tool on the chart, when a chart is shown. */
    fun onToolSelected(tool: DrawingTool) {
        sharedState.getChart()?.selectLineTool(tool)
    }

    /** Removes every drawing from the chart, when a chart is shown. */
    fun onRemoveDrawings() {
        sharedState.getChart()?.jsEvaluator?.invoke("removeAllDrawings()", null)
    }

    /** Saves the favorites tip as closed, then hides it. */
    fun onFavoritesInfoClosed() {
        storage.setFlags(true, false, tipKey)
        state.update { it.copy(isTipClosed = true) }
    }

    /**
     * Adds the tool to the favorites (isFavorite true) or removes it, and saves them; a toggle
     * also closes the favorites tip.
     */
    fun onToggleFavorite(tool: DrawingTool, isFavorite: Boolean) {
        val favorites = if (isFavorite) state.value.favorites + tool else state.value.favorites - tool
        storage.setFlags(true, false, tipKey)
        storage.putList(favoritesKey, favorites, DrawingTool::class, false)
        state.update { it.copy(favorites = EventListFactory.of(favorites), isTipClosed = true) }
    }

    data class State(
        val favorites: ListView<DrawingTool>,
        val isTipClosed: Boolean,
        val isDrawingsEmpty: Boolean
    )
}
