package com

/**
 * Scrolls the alert type slider to the selected alert type.
 */
class AlertTypeSliderLambda(
    private val alertIndex: Int,
    private val sliderState: LazyListState,
    private val density: Density,
) {
    /**
     * Scrolls to the alert position if it isn't fully visible.
     */
    suspend fun invoke() = with(density) {
        // An index of -1 means nothing to scroll to. Otherwise it scrolls when the item is not
        // visible or is clipped at either edge of the viewport.
        if (alertIndex != -1 && sliderState.layoutInfo.visibleItems.find { item -> alertIndex == item.index }
                ?.takeIf { item ->
                    item.offset >= 0 && item.offset.plus(item.size) <= sliderState.layoutInfo.viewportEndOffset
                } == null
        ) {
            sliderState.scrollToItem(
                index = alertIndex,
                scrollOffset = -20.dp.roundToPx(),
            )
        }
    }
}
