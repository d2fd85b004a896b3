/*
 * Wraps caller content in a column that applies the caller's modifier first, pads itself
 * vertically, sizes to its maximum intrinsic height and scrolls with the supplied ScrollState. The
 * caller owns that ScrollState, so it can read or set the position.
 */
package com

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Vertically padded, scrollable column that hosts [content].
 */
@Composable
fun ContentSlot(
        modifier: Modifier,
        scrollState: ScrollState,
        content: @Composable ColumnScope.() -> Unit,
) {
    // Padding comes before verticalScroll, so the padding stays fixed outside the area while the
    // content scrolls inside it.
    Column(
            modifier = modifier
                    .padding(vertical = ContentSlotDefaults.VerticalPadding)
                    .height(IntrinsicSize.Max)
                    .verticalScroll(scrollState),
    ) {
        content()
    }
}
