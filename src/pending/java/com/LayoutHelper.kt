package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import com.Arrangements.HorizontalArrangement
import com.Arrangements.VerticalArrangement

object LayoutHelper {

     /**
      * Default index, zero.
      */
     const val DEFAULT_INDEX = 0

    init {
        // Cross-axis alignments built at class initialization; the instances are not kept.
        CrossAlignment.Vertical(ItemAlignment.Top)
        CrossAlignment.Horizontal(ItemAlignment.Start)
    }

    /**
     * Lays out [content] in a row flow container with the default overflow.
     * The vertical item alignment, item limit and line limit are accepted but not applied.
     *
     * @param modifier The modifier to be applied to the flow container.
     * @param horizontalArrangement The horizontal arrangement of items.
     * @param verticalArrangement The vertical arrangement of items.
     * @param verticalAlignment The vertical alignment of items (not applied).
     * @param maxItemsInEachRow The maximum number of items in each row (not applied).
     * @param maxLines The maximum number of lines (not applied).
     * @param content A composable lambda containing the items.
     */
    @Composable
    @JvmStatic
    fun StyledContainer(
        modifier: Modifier = Modifier,
        horizontalArrangement: HorizontalArrangement = Arrangements.Start,
        verticalArrangement: VerticalArrangement = Arrangements.Top,
        verticalAlignment: ItemAlignment.Vertical = ItemAlignment.Top,
        maxItemsInEachRow: Int = Int.MAX_VALUE,
        maxLines: Int = Int.MAX_VALUE,
        content: @Composable () -> Unit
    ) {
        ContainerContent(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            overflow = RowOverflow.DEFAULT,
            content = content
        )
    }

    /**
     * Composable implementing the flow container layout.
     *
     * @param modifier The modifier to be applied to the layout.
     * @param horizontalArrangement The horizontal arrangement of items.
     * @param verticalArrangement The vertical arrangement of items.
     * @param overflow The overflow handling of the container.
     * @param content The composable lambda containing the items.
     */
    @LayoutApi
    @Composable
    @JvmStatic
    fun ContainerContent(
        modifier: Modifier,
        horizontalArrangement: HorizontalArrangement,
        verticalArrangement: VerticalArrangement,
        overflow: RowOverflow,
        content: @Composable () -> Unit
    ) {
        // Item alignment and limits are fixed for this container.
        val itemVerticalAlignment = ItemAlignment.Top
        val maxItemsInEachRow = Int.MAX_VALUE
        val maxLines = Int.MAX_VALUE

        // The overflow state is rebuilt only when the overflow instance changes, so state for one
        // overflow is never carried over to another.
        val overflowState = remember(overflow) { RowOverflowState(overflow.type) }
        // Every value the policy is built from is a key, so a change to any of them creates a
        // fresh policy instead of reusing a stale one.
        val policy = remember(
            horizontalArrangement,
            verticalArrangement,
            itemVerticalAlignment,
            maxItemsInEachRow,
            maxLines,
            overflowState
        ) {
            RowFlowPolicy(
                horizontalArrangement,
                verticalArrangement,
                horizontalArrangement.spacing,
                CrossAlignment.Vertical(itemVerticalAlignment),
                verticalArrangement.spacing,
                overflowState
            )
        }
        // The content is wrapped in a single-element list so that Layout receives exactly one
        // content slot.
        val contents = remember(overflow, content, maxLines) {
            val list = ArrayList<@Composable () -> Unit>()
            list.add { content() }
            overflow.type.ordinal
            list
        }
        // Layout measures and places the wrapped content through the remembered policy.
        Layout(contents = contents, modifier = modifier, measurePolicy = policy)
    }

    /**
     * Measures the measurable when it carries no weight and hands the placeable to [placementBlock];
     * otherwise only its intrinsic size is queried.
     *
     * @param ul The measurable to measure.
     * @param policy The layout policy associated with the placeable.
     * @param constraints The constraints to measure with.
     * @param placementBlock A lambda function to process the measured placeable.
     */
    @JvmStatic
    fun measureOrPlace(
        ul: LayoutMeasurable,
        policy: RowFlowPolicy,
        constraints: Long,
        placementBlock: (Placeable) -> Unit
    ) {
        // Only items with zero weight are measured here with the given constraints; any nonzero
        // weight falls through to the intrinsic query below.
        if (ParentDataUtils.weight(ParentDataUtils.parentData(ul)) == 0.0f) {
            ParentDataUtils.parentData(ul)
            val placeable = ul.measure(constraints)
            placementBlock(placeable)
            // Main and cross sizes are read from the placeable only after the block has already
            // received it.
            policy.mainAxisSize(placeable)
            policy.crossAxisSize(placeable)
            return
        }
        // A weighted item is not measured here: its width is queried with an unbounded height, and
        // that width then bounds the height query.
        ul.intrinsicHeight(ul.intrinsicWidth(Int.MAX_VALUE))
    }

}
