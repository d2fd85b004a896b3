package com

import androidx.compose.runtime.MutableIntState

class LaidOutScrollCoroutine(
    private val tabData: PendingRequest,
    private val index: Int,
) {

  suspend fun scroll() {
    val scrollState = tabData.scrollState
    val spec = ScrollSpecs.tabScroll
    // The position is read once before animating, so the distance is fixed at the start. For
    // example, at 2 with index 5, it scrolls by 3; a smaller index gives a negative distance.
    val current = (scrollState.position as MutableIntState).intValue()
    // Scrolls by the distance between the current position and the target index.
    ScrollAnimations.animateScrollBy(scrollState, index - current, spec)
  }
}
