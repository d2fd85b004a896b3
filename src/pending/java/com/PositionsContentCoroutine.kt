/*
 * Suspends while SpringConfig scrolls the positions list state to index.
 */
package com

private suspend fun positionsContentCoroutine(state: PositionsListState, index: Int) {
    SpringConfig.scrollTo(state, index)
}
