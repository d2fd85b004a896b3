/*
 * Lays out the given content with `MaxSizeMeasurePolicy`, wrapped in `remember` so the same policy
 * instance is passed to `Layout` on every recomposition.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun drawContentBox(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember { MaxSizeMeasurePolicy }
    )
}
