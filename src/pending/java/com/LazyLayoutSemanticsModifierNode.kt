/*
 * Publishes the lazy layout's scroll position and scroll actions to accessibility semantics.
 * initializeSemantics runs from init and builds the axis range, plus the extra scroll action only
 * for reverse scrolling. applySemantics then writes those together with the scroll-to-index action
 * and the collection info. The axis range and the actions read state through the node on each use,
 * so their values are current when a service queries them.
 */
package com

import kotlinx.coroutines.launch

/**
 * Custom sementics that support scrolling in response to a11y services
 */
internal class LazyLayoutSemanticsModifierNode(
    var itemProvider: () -> androidx.compose.foundation.lazy.layout.c,
    var state: LazySemanticState,
    var orientation: ScrollOrientation,
    var reverseScrolling: Boolean
) : androidx.compose.ui.Modifier.Node(), SemanticsProvider {

    /**
     * Set by initializeSemantics, which init calls, so it is assigned before applySemantics can
     * read it.
     */
    lateinit var scrollState: AxisRange
    var propertyNode: ((Float, Float) -> Boolean)? = null

    val scrollByAction: (Float, Float) -> Boolean = { x, y ->
        state.scrollBy(x, y)
    }

    init {
        initializeSemantics()
    }

    override fun S1(): Boolean = false

    override fun applySemantics(f: ScopeHolder) {
        BundleWriter.setUp(f)

        f.set(SemanticsKeys.ScrollByHandler, scrollByAction)

        if (orientation == ScrollOrientation.Vertical) {
            f.set(SemanticsKeys.VerticalAxisRange, scrollState)
        } else {
            f.set(SemanticsKeys.HorizontalAxisRange, scrollState)
        }
        propertyNode?.let {
            f.set(
                SemanticsActionKeys.ScrollBy,
                AccessibilityAction(null, it)
            )
        }
        // action that scrolls to the item at a given index
        val scrollToIndex = { index: Int ->
            coroutineScope.launch {
                state.scrollToItem(index)
            }
            true
        }
        // The scroll-to-index action returns true as soon as the scroll is launched, before it
        // completes.
        f.set(SemanticsActionKeys.ScrollToIndex, AccessibilityAction(null, IndexAction(scrollToIndex)))

        f.set(SemanticsKeys.CollectionInfo, state.collectionInfo())
    }

    fun initializeSemantics() {
        scrollState = AxisRange(
            { state.scrollOffset() },
            { state.maxScrollOffset() }
        )
        // This is fixed here, so a later change to reverseScrolling takes effect only if
        // initializeSemantics is called again.
        propertyNode = if (reverseScrolling) {
            { x: Float, y: Float -> scrollByAction(x, y) }
        } else {
            null
        }
    }
}
