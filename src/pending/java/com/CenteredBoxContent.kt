/*
 * Wraps content in a Box sized to ContainerSize on top of ContainerModifier and centers the
 * content inside it.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun CenteredBoxContent(content: @Composable () -> Unit) {
    Box(modifier = ContainerModifier.size(ContainerSize), contentAlignment = Alignment.Center) {
        content()
    }
}
