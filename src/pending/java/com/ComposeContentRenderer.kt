/*
 * Renders composable slots for ranges of a text. Each range's content is called with the part of
 * the text that the range covers and sits in its own Layout, which stacks its children over the
 * full available space.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable

object ComposeContentRenderer {

    @JvmStatic
    @Composable
    fun RenderItems(
        text: DateBound,
        list: List<DateBound.Range<@Composable (String) -> Unit>>,
    ) {
        val size = list.size
        // Each range becomes a separate Layout, so an empty list emits nothing.
        for (i in 0 until size) {
            val range = list[i]
            val content = range.item
            val start = range.start
            val end = range.end
            Layout(
                content = { content(text.subSequence(start, end).text) },
                measurePolicy = { measurables, constraints ->
                    val placeables = ArrayList<Placeable>(measurables.size)
                    val count = measurables.size
                    var index = 0
                    while (index < count) {
                        // Every child is measured with the same incoming constraints, and the
                        // layout takes the full maximum width and height. All children are placed
                        // at the origin, so they overlap.
                        placeables.add(measurables[index].measure(constraints))
                        index++
                    }
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        for (placeable in placeables) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                }
            )
        }
    }

    /**
     * A shared pair of two empty lists: one of placeholder ranges and one of content ranges.
     */
    @JvmField
    val emptyContentPair: Pair<List<DateBound.Range<TextPlaceholder>>, List<DateBound.Range<@Composable (String) -> Unit>>> =
        Pair(emptyList(), emptyList())

}
