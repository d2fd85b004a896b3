/*
 * Boxes dialog content between fixed minimum and maximum widths. It marks the box as an
 * accessibility pane titled with a localized string read before layout.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import com.pellaza.pa.markets.R

@Composable
fun PriceAlertDialogContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val dialogPaneDescription = getString(R.string.m3c_dialog)
    // propagateMinConstraints passes the minimum width down, so content narrower than
    // DialogMinWidth is stretched to it.
    Box(
        modifier = modifier
            .sizeIn(minWidth = DialogMinWidth, maxWidth = DialogMaxWidth)
            .then(Modifier.semantics { paneTitle = dialogPaneDescription }),
        propagateMinConstraints = true,
    ) {
        content()
    }
}
