/*
 * Animates a scroll of the list held in state to a fixed item index and pixel offset, run inside
 * the given scrolling scope.
 */
package com

class AnimateScrollToItemCoroutine(
    private val state: DealPosition,
    private val index: Int,
    private val offset: Int
) {
    suspend fun run(
        scope: ScrollingScope
    ) {
        animateScrollToItem(
            ListAnimateScrollScope(scope, state),
            index,
            offset,
            100,
            state.measureResultState.value.density
        )
    }
}
